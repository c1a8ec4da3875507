/*
 * Runs the login screen's network calls. Each public method starts a coroutine in viewModelScope,
 * which is cancelled when the ViewModel is cleared. That coroutine calls ApiClient.SERVER_API
 * itself or hands the work to a job class. Results come back only through the four LiveData
 * holders. A null response leaves its holder untouched, so observers get no signal for it.
 */
package app.login

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ApiClient
import app.model.AppConfig
import app.model.LoginResponse
import app.model.OtpResendResponse
import app.model.UserProfile
import retrofit2.Response
import kotlinx.coroutines.launch
import support.LoginRepository

class LoginViewModel(
    val repository: LoginRepository
) : ViewModel() {
    /**
     * Observers subscribe to these exact instances, so reassigning a var holder after observing
     * starts sends later results to an object nobody watches.
     */
    val loginResult = MutableLiveData<Response<LoginResponse>>()
    /**
     * Both loadReseller and VerifyOtpJob write here, so a value alone does not show which call
     * produced it.
     */
    var resellerResult = MutableLiveData<Response<UserProfile>>()
    var controllerResult = MutableLiveData<Response<AppConfig>>()
    var otpResendResult = MutableLiveData<Response<OtpResendResponse>>()

    // -----------------------
    // Device Name
    // -----------------------
    fun getDeviceName(): String {
        // Example: manufacturer "samsung" with model "SM-G991B" gives "Samsung SM-G991B". The
        // case-sensitive startsWith check only avoids doubling the maker's name when the model
        // repeats it in the same case.
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer))
            capitalize(model)
        else
            capitalize(manufacturer) + " " + model
    }

    fun capitalize(s: String): String {
        // Only the first character changes, so "pixel 7" becomes "Pixel 7". The early return keeps
        // s[0] from throwing on an empty string.
        if (s.isEmpty()) return ""
        val first = s[0]
        return if (first.isUpperCase()) s else first.uppercaseChar() + s.substring(1)
    }

    // -----------------------
    // Login
    // -----------------------
    fun loginNow(
        deviceId: String,
        fcmToken: String?,
        username: String,
        password: String,
        countryCode: String?,
        phone: String?,
        appVersion: String?,
        pin: String? = null,
        deviceName: String? = null,
        sdk: String? = null,
        osVersion: String? = null
    ) {
        // deviceName is not filled from getDeviceName here, so it stays null unless the caller
        // supplies one.
        viewModelScope.launch {
            LoginNowJob(
                viewModel = this@LoginViewModel,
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
            ).run()
        }
    }

    // -----------------------
    // Load Reseller Profile
    // -----------------------
    fun loadReseller(deviceId: String, fcmToken: String?) {
        viewModelScope.launch {
            val deviceName = getDeviceName()
            val response = ApiClient.SERVER_API.getReseller(deviceId, deviceName, fcmToken)

            // An HTTP error reply still arrives as a non-null Response and is posted like a
            // success.
            if (response != null) resellerResult.postValue(response)
        }
    }

    // -----------------------
    // Controller
    // -----------------------
    fun loadController() {
        viewModelScope.launch {
            LoadControllerJob(this@LoginViewModel).run()
        }
    }

    // -----------------------
    // OTP Login
    // -----------------------
    fun verifyOTP(
        phone: String?,
        otp: String,
        verificationId: String?,
        appVersion: String?,
        countryCode: String?,
        deviceId: String? = null,
        fcmToken: String? = null,
        sdk: String? = null,
        osVersion: String? = null
    ) {
        viewModelScope.launch {
            VerifyOtpJob(
                viewModel = this@LoginViewModel,
                phone = phone,
                otp = otp,
                verificationId = verificationId,
                appVersion = appVersion,
                countryCode = countryCode,
                deviceId = deviceId,
                fcmToken = fcmToken,
                sdk = sdk,
                osVersion = osVersion
            ).run()
        }
    }

    // -----------------------
    // Resend OTP
    // -----------------------
    fun resendOtp() {
        viewModelScope.launch {
            ResendOtpJob(this@LoginViewModel).run()
        }
    }
}
