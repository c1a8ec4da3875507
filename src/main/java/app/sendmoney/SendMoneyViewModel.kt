/*
 * Launches one SendMoneyJob per call on viewModelScope. The sender is the profile's phone, or an
 * empty string without a profile; number, amount and selectedType pass through unchanged.
 */
package app.sendmoney

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.StatusResponse
import app.model.UserProfile
import kotlinx.coroutines.launch
import retrofit2.Response

class SendMoneyViewModel : ViewModel() {
    val sendMoneyResult = MutableLiveData<Response<StatusResponse>>()

    fun sendMoney(selectedType: String?, userProfile: UserProfile?, number: String, amount: String) {
        viewModelScope.launch {
            SendMoneyJob(userProfile?.phone ?: "", number, amount, this@SendMoneyViewModel, selectedType)()
        }
    }
}
