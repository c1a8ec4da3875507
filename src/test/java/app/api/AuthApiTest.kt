/*
 * Login tests. The first covers a plain login followed by a profile call that records the device's
 * messaging token. The second covers refusals for a wrong password or PIN. The third covers the
 * OTP path, where calls stay refused until the right code is verified.
 */
package app.api

import app.model.LoginResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthApiTest : ApiTestBase() {

    @Test
    fun loginThenProfileRegistersTheDevice() = runBlocking {
        val login = login("shop01", "shop12345")
        assertEquals("success", login.status)
        assertFalse(login.is_otp)
        val profile = api.getReseller("android-7", "Pixel", "fcm-new").body()!!
        assertEquals("success", profile.status)
        assertEquals("01711111111", profile.phone)
        assertEquals("5000.00", profile.balance)
        assertEquals("1234", profile.pin)
        assertEquals(2, profile.type.id)
        // The server keeps the token passed to getReseller, not the fcm-1 given at login.
        assertEquals("fcm-new", server.fcmToken("shop01"))
        assertEquals("1.0", api.loadController().body()!!.app_version)
    }

    @Test
    fun wrongPasswordOrPinIsRefused() = runBlocking {
        val wrong = login("shop01", "nope")
        assertEquals("failed", wrong.status)
        assertEquals(null, wrong.access)
        // The right password with a wrong PIN is refused with its own message.
        val pin = api.login("d", null, "shop01", "shop12345", null, null, null, pin = "9999").body()!!
        assertEquals("Wrong PIN", pin.response)
        // no token: every call but login, config, levels and self registration is refused
        assertEquals(401, api.getHistory().code())
    }

    @Test
    fun otpLoginNeedsTheRightCode() = runBlocking {
        val login = login("otpuser", "otp12345")
        assertEquals("success", login.status)
        assertTrue(login.is_otp)
        // An OTP login still gets 401 on other calls until its code is verified.
        assertEquals(401, api.getReseller("d", "n", null).code())
        val first = server.otp("otpuser")
        assertEquals("success", api.resendOtp().body()!!.status)
        val code = server.otp("otpuser")
        // The code read before resendOtp is no longer accepted; only the code issued by the resend
        // works.
        val wrong = api.verifyOtp(null, first, "Pixel", null, "1.0", "880").body()!!
        assertEquals("failed", wrong.status)
        val right = api.verifyOtp(null, code, "Pixel", null, "1.0", "880").body()!!
        assertEquals("success", right.status)
        assertEquals("otpuser", right.username)
        assertEquals(200, api.getHistory().code())
        LoginResponse.instance = null
    }
}
