/*
 * Requests a fresh OTP and sets any non-null reply into otpResendResult, a direct set that needs
 * the main thread.
 */
package app.login

import app.model.ApiClient

class ResendOtpJob(
    private val viewModel: LoginViewModel
) {
    suspend fun run() {
        val response = ApiClient.SERVER_API.resendOtp()
        if (response != null) {
            viewModel.otpResendResult.value = response
        }
    }
}
