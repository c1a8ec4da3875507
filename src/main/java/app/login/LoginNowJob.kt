package app.login

import app.model.ApiClient

class LoginNowJob(
    private val viewModel: LoginViewModel,
    private val printerIdentifier: String,
    private val fcmToken: String,
    private val username: String,
    private val password: String,
    private val countryCode: String?,
    private val phone: String?,
    private val appVersion: String
) {
    suspend fun run() {
        // A null countryCode throws NullPointerException here before any request is sent, ending
        // this coroutine.
        val response = ApiClient.SERVER_API.login(
            printer = printerIdentifier,
            fcmToken = fcmToken,
            username = username,
            password = password,
            countryCode = countryCode!!,
            phone = phone,
            appVersion = appVersion
        )
        if (response != null) {
            // Posting works from any thread, and a null response posts nothing.
            viewModel.loginResult.postValue(response)
        }
    }
}
