/*
 * Fetches the gateways in the caller's coroutine and posts the response body to gatewayList.
 */
package com.belmelin.reseller.ui.addbalance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.ApiClient
import app.model.Gateway

/** Loads the add-balance payment gateways. */
class SelectGatewayViewModel : ViewModel() {
    val gatewayList = MutableLiveData<List<Gateway>>()

    suspend fun loadGateways() {
        val response = ApiClient.SERVER_API.getGateways()
        // A failed reply posts nothing, so observers keep whatever list they had before, or none.
        if (response.isSuccessful) gatewayList.postValue(response.body())
    }
}
