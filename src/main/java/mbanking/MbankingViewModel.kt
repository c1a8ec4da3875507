/*
 * Both requests publish through postValue, so their results may be set off the main thread.
 * loadGateways suspends in the caller's scope, while mbankingRequest launches in viewModelScope
 * and ends when the view model is cleared.
 */
package mbanking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ApiClient
import app.model.Gateway
import app.model.ResultStatus
import app.model.ViewModelResponse
import kotlinx.coroutines.launch

/**
 * Mobile banking: events carries the gateway list (MbankingEventObserver kind 9), state the
 * transfer result for the dialog (MbankingStateObserver kind 8).
 */
class MbankingViewModel : ViewModel() {
    val state = MutableLiveData<ViewModelResponse>()
    val events = MutableLiveData<List<Gateway>>()

    /** A failed load posts an empty list, so the progress still goes away. */
    suspend fun loadGateways() {
        // body() is null for a failed HTTP reply, and the elvis operator turns that into an empty
        // list.
        events.postValue(ApiClient.SERVER_API.getMbankingGateways().body() ?: emptyList())
    }

    fun mbankingRequest(number: String, amount: String, optionId: String) {
        viewModelScope.launch {
            val response = ApiClient.SERVER_API.mbankingRequest(number, amount, optionId)
            val body = response.body()
            state.postValue(
                if (response.isSuccessful && body != null) {
                    // Status success picks the first title and ResultStatus.succes. Any other
                    // status picks the second title and ResultStatus.failed. Both keep the
                    // server's response text.
                    val success = body.status == "success"
                    // shown starts as false, so MbankingStateObserver displays the result once and
                    // then posts a copy marked as shown.
                    ViewModelResponse(
                        if (success) "লেনদেনটি সফল হয়েছে" else "লেনদেনটি ব্যর্থ হয়েছে", body.response,
                        if (success) ResultStatus.succes else ResultStatus.failed, false
                    )
                } else {
                    // A failed HTTP reply or a missing body becomes ResultStatus.error, with a
                    // message ending in the HTTP code.
                    ViewModelResponse(
                        "লেনদেনটি ব্যর্থ হয়েছে", "রিকুয়েস্ট সফল হয় নি । কোডঃ " + response.code(),
                        ResultStatus.error, false
                    )
                }
            )
        }
    }
}
