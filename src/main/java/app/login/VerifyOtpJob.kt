/*
 * Verifies an OTP using the phone, verification and device details the job was built with. The
 * device name is read from the view model at run time rather than passed in.
 */
package app.login

import app.model.ApiClient

class VerifyOtpJob(
    private val viewModel: LoginViewModel,
    private val phone: String?,
    private val otp: String,
    private val verificationId: String?,
    private val appVersion: String?,
    private val countryCode: String?,
    private val deviceId: String? = null,
    private val fcmToken: String? = null,
    private val sdk: String? = null,
    private val osVersion: String? = null
) {
    suspend fun run() {
        val response = ApiClient.SERVER_API.verifyOtp(
            phone = phone,
            otp = otp,
            deviceName = viewModel.getDeviceName(),
            verificationId = verificationId,
            appVersion = appVersion,
            countryCode = countryCode,
            deviceId = deviceId,
            fcmToken = fcmToken,
            sdk = sdk,
            osVersion = osVersion
        )
        // The reply lands in resellerResult, the same holder loadReseller fills. Because it is set
        // via value rather than posted, run must execute on the main thread, as viewModelScope
        // launches do.
        if (response != null) {
            viewModel.resellerResult.value = response
        }
    }
}
