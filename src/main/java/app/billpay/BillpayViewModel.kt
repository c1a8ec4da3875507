/*
 * Runs bill pay requests and publishes their raw Retrofit responses through LiveData for the bill
 * pay screen to observe. loadBills is suspend and runs in the caller's coroutine, while billPay
 * and loadBillHistory launch their own on viewModelScope.
 */
package app.billpay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ApiClient
import app.model.BillItem
import app.model.StatusResponse
import app.model.Transaction
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Bill pay: the providers (bills), a payment's result (billpayResult) and whether a payment is
 * running (billpayState), plus the paid bills shown on the history tab (billHistory).
 */
class BillpayViewModel : ViewModel() {
    val bills = MutableLiveData<Response<List<BillItem>>>()
    val billpayState = MutableLiveData<Boolean>()
    val billpayResult = MutableLiveData<Response<StatusResponse>>()
    val billHistory = MutableLiveData<List<Transaction>>()

    suspend fun loadBills() {
        bills.postValue(ApiClient.SERVER_API.getBillProviders())
    }

    fun billPay(billerId: String, billNo: String, customerName: String, mobile: String, amount: String,
                area: String, billDate: String, pin: String) {
        // Set synchronously before the launch, so observers see the busy state before the request
        // starts. It uses value, not postValue, so it must be called on the main thread.
        billpayState.value = true
        viewModelScope.launch {
            billpayResult.postValue(ApiClient.SERVER_API.billPay(billerId, billNo, customerName, mobile, amount, area, billDate, pin))
            // Posted after the result, so observers receive the result before the state turns
            // false.
            billpayState.postValue(false)
        }
    }

    /** Paid bills are the bill pay entries of the top-up balance's transactions. */
    fun loadBillHistory(loginMobile: String) {
        viewModelScope.launch {
            val response = ApiClient.SERVER_API.loadTransactions(loginMobile, "topup")
            // A null body becomes an empty list; for example, an error reply clears the history
            // shown.
            billHistory.postValue(response.body().orEmpty().filter { it.module == "billpay" })
        }
    }
}
