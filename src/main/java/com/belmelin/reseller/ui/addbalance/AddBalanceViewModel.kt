/*
 * Posts one add-balance request that carries gatewayId, which the screen sets beforehand. It then
 * publishes both the raw reply and a success flag.
 */
package com.belmelin.reseller.ui.addbalance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ApiClient
import app.model.StatusResponse
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Sends an add-balance request for the chosen gateway. The reply goes to ResultDispatcher kind 6
 * (addBalanceResponse); addBalanceResult tells the screen whether the server accepted it.
 */
class AddBalanceViewModel : ViewModel() {
    /**
     * Passed to the request exactly as it is at launch time, so it is still null if the screen
     * never set it.
     */
    var gatewayId: String? = null
    val addBalanceResponse = MutableLiveData<Response<StatusResponse>>()
    val addBalanceResult = MutableLiveData<Boolean?>()

    fun addBalance(paymentType: String?, transaction: String, amount: Long) {
        viewModelScope.launch {
            val response = ApiClient.SERVER_API.addBalance(paymentType, transaction, amount, gatewayId)
            addBalanceResponse.value = response
            // True only for an HTTP success whose body has status success. A null body or any
            // other status gives false, and this flag is set after the raw response.
            addBalanceResult.value = response.isSuccessful && response.body()?.status == "success"
        }
    }
}
