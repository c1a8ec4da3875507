package com.belmelin.reseller.ui.addbalance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ApiClient
import app.model.StatusResponse
import kotlinx.coroutines.launch
import retrofit2.Response

/** Sends an add-balance request; the reply goes to ResultDispatcher kind 6 and the screen. */
class AddBalanceViewModel : ViewModel() {
    val addBalanceResult = MutableLiveData<Response<StatusResponse>>()

    fun addBalance(paymentType: String?, transaction: String, amount: Long, gatewayId: String?) {
        viewModelScope.launch {
            addBalanceResult.postValue(ApiClient.SERVER_API.addBalance(paymentType!!, transaction, amount, gatewayId))
        }
    }
}
