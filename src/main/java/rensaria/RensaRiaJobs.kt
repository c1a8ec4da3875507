/*
 * Two network jobs for the top-up screen's view model. One fills operatorsLiveData from the
 * operator list. The other sends a top-up and turns the server's reply into a ViewModelResponse
 * posted to statusLiveData. Both use postValue rather than setValue, so they can finish off the
 * main thread.
 */
@file:JvmName("RensaRiaJobs")

package rensaria

import androidx.lifecycle.viewModelScope
import app.model.ApiClient
import app.model.ResultStatus
import app.model.ViewModelResponse
import app.rensaria.RensaRiaViewModel
import kotlinx.coroutines.launch

/** Loads the operators with their amount offers into operatorsLiveData. */
suspend fun loadOperators(viewModel: RensaRiaViewModel) {
    val response = ApiClient.SERVER_API.getOperators()
    val operators = response.body()
    // Only a 2xx reply with a body replaces the list. On failure nothing is posted, and
    // operatorsLiveData keeps its last value.
    if (response.isSuccessful && operators != null) {
        viewModel.operatorsLiveData.postValue(operators)
    }
}

/**
 * Sends a top-up, either typed (amount, type, operator code) or an amount offer (offerId), and
 * posts the outcome to statusLiveData for the result dialog.
 */
fun flexiLoad(
    viewModel: RensaRiaViewModel, number: String, amount: Int?, type: Int?, operator: String?, offerId: String?
) {
    // The request runs in viewModelScope, so it is cancelled when the view model is cleared.
    viewModel.viewModelScope.launch {
        val response = ApiClient.SERVER_API.makeFlexiloadRequest(
            number = number, amount = amount, type = type, operator = operator, offerId = offerId
        )
        val body = response.body()
        viewModel.statusLiveData.postValue(
            if (response.isSuccessful && body != null) {
                // Only the exact status text success counts as success. Any other status in a 2xx
                // reply is shown as a failed transaction.
                val success = body.status == "success"
                ViewModelResponse(
                    if (success) "লেনদেনটি সফল হয়েছে" else "লেনদেনটি ব্যর্থ হয়েছে", body.response,
                    if (success) ResultStatus.succes else ResultStatus.failed, false
                )
            } else {
                // A non-2xx reply or a missing body is reported as an error, with the HTTP code
                // appended to the message.
                ViewModelResponse(
                    "লেনদেনটি ব্যর্থ হয়েছে", "রিকুয়েস্ট সফল হয় নি । কোডঃ " + response.code(),
                    ResultStatus.error, false
                )
            }
        )
    }
}
