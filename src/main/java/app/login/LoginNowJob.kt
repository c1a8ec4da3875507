/*
 * Sends one login request with every credential and device field the job was built with, and
 * passes any non-null reply to the view model's loginResult.
 */
package app.login

import app.model.ApiClient

class LoginNowJob(
    private val viewModel: LoginViewModel,
    private val deviceId: String,
    private val fcmToken: String?,
    private val username: String,
    private val password: String,
    private val countryCode: String?,
    private val phone: String?,
    private val appVersion: String?,
    private val pin: String? = null,
    private val deviceName: String? = null,
    private val sdk: String? = null,
    private val osVersion: String? = null
) {
    suspend fun run() {
        // The login form sends no country code, phone or app version; the PIN and device details
        // go along.
        val response = ApiClient.SERVER_API.login(
            deviceId = deviceId,
            fcmToken = fcmToken,
            username = username,
            password = password,
            countryCode = countryCode,
            phone = phone,
            appVersion = appVersion,
            pin = pin,
            deviceName = deviceName,
            sdk = sdk,
            osVersion = osVersion
        )
        // postValue may be called off the main thread. Observers receive the reply later on the
        // main thread, and if two posts arrive before then, only the later one is seen. A null
        // reply posts nothing.
        if (response != null) {
            viewModel.loginResult.postValue(response)
        }
    }
}
