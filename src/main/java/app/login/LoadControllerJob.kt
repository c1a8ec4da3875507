/*
 * Fetches the app configuration and sets any non-null reply into controllerResult; LiveData
 * accepts a direct set only on the main thread.
 */
package app.login

import app.model.ApiClient

class LoadControllerJob(
    private val viewModel: LoginViewModel
) {
    suspend fun run() {
        val response = ApiClient.SERVER_API.loadController()
        if (response != null) {
            viewModel.controllerResult.value = response
        }
    }
}
