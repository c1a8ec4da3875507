package app.transaction.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ApiClient
import app.model.Transaction
import retrofit2.Response
import kotlinx.coroutines.launch

class TransactionViewModel(
): ViewModel() {
    var transactions = MutableLiveData<Response<List<Transaction>>>()

    fun loadTransactions(loginMobile: String, balanceType: String) {
        // The coroutine is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            with(ApiClient.SERVER_API) {
                // This uses plain let with no null check, so whatever the call returns goes to postValue.
                loadTransactions(loginMobile, balanceType)
            }.let (transactions::postValue)
        }
    }
}  // End of TransactionViewModel Class
