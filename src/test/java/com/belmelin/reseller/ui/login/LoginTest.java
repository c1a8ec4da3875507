/*
 * Drives the login screen through the Screens helpers. It covers the credential form and its
 * refusals, the OTP form with its countdown and resend, and a session saved in shared preferences
 * that later logs in alone. Each test starts its own activity and talks to the server Screens
 * provides, so server state such as the current OTP is read from there. The OTP test moves the
 * main looper clock forward to get past the countdown and the wait between tries.
 */
package com.belmelin.reseller.ui.login;

import static com.belmelin.reseller.ui.login.Screens.at;
import static com.belmelin.reseller.ui.login.Screens.click;
import static com.belmelin.reseller.ui.login.Screens.dialogText;
import static com.belmelin.reseller.ui.login.Screens.launch;
import static com.belmelin.reseller.ui.login.Screens.loginToHome;
import static com.belmelin.reseller.ui.login.Screens.server;
import static com.belmelin.reseller.ui.login.Screens.start;
import static com.belmelin.reseller.ui.login.Screens.toast;
import static com.belmelin.reseller.ui.login.Screens.type;
import static com.belmelin.reseller.ui.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import app.model.AppConfig;
import app.model.LoginResponse;
import app.model.UserProfile;
import com.belmelin.reseller.MainActivity;
import com.belmelin.reseller.R;
import com.google.gson.Gson;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The preferences file and key under which the login screen stores the session as JSON; the
     * first test reads them back directly.
     */
    private static final String PREFS = "com.mayerduwa.adminsharedprfs";
    private static final String SESSION = "aldk3iaxkfjsdkSuth";
    /**
     * Expected toast when the OTP login button is tapped again too soon after a refused try.
     */
    static final String WAIT = "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09eb \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u09aa\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8";

    @Test
    public void credentialLoginLoadsProfileAndConfigSavesSessionAndOpensHome() {
        loginToHome("shop01", "shop12345", "1234");
        assertEquals("shop01", UserProfile.getInstance().getUsername());
        assertEquals("1.0", AppConfig.instance.getApp_version());
        String saved = ApplicationProvider.<Context>getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(SESSION, null);
        // Only the access field is compared after parsing the saved JSON with Gson, so the stored
        // session must carry the live session's access value.
        assertEquals(LoginResponse.getInstance().getAccess(), new Gson().fromJson(saved, LoginResponse.class).getAccess());
    }

    @Test
    public void emptyFieldAndWrongPasswordAreRefused() {
        MainActivity activity = start();
        type(activity, R.id.username_input, "shop01");
        // Tapping with the password and PIN still empty is refused on the form, before any
        // request.
        click(activity, R.id.credential_group);
        assertEquals("Please Insert All Inputs", toast());

        type(activity, R.id.password_input, "wrong-pass");
        type(activity, R.id.pin_input, "1234");
        click(activity, R.id.credential_group);
        // The server's reply arrives on another thread, so the toast is polled instead of read at
        // once.
        waitFor(() -> toast().startsWith("Response: "));
        assertEquals("Response: Wrong username or password", toast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_view).getVisibility());
        assertTrue(at(activity, R.id.navigation_login));
    }

    @Test
    public void otpFormRefusesWrongCodeAcceptsRightOneAndResendRestartsCountdown() {
        MainActivity activity = start();
        type(activity, R.id.username_input, "otpuser");
        type(activity, R.id.password_input, "otp12345");
        type(activity, R.id.pin_input, "5678");
        click(activity, R.id.credential_group);
        // otpuser is answered with an OTP step instead of a session, which swaps the login layout
        // for the OTP layout.
        waitFor(() -> activity.findViewById(R.id.otp_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.login_layout).getVisibility());
        assertEquals("An OTP was sent to 01611111111", dialogText(R.id.middleText));

        // After the countdown the resend button works and a new code replaces the old one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        String first = server.otp("otpuser");
        click(activity, R.id.otp_button);
        // The new code is detected by comparing the server's OTP with the one saved before the
        // tap.
        waitFor(() -> !first.equals(server.otp("otpuser")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((android.widget.TextView) activity.findViewById(R.id.resend_otp_text)).getText().toString()
                .contains("119.00"));

        // A code known to differ from the current one is typed: 111111 if the OTP happens to be
        // 000000, otherwise 000000.
        type(activity, R.id.otp_edit, "000000".equals(server.otp("otpuser")) ? "111111" : "000000");
        click(activity, R.id.login_button);
        waitFor(() -> toast().equals("Response: Wrong OTP"));
        // A second try within 5 s only gets the wait toast.
        type(activity, R.id.otp_edit, server.otp("otpuser"));
        click(activity, R.id.login_button);
        // The refused try and this one fall within 5 s of looper time, so this tap is stopped by
        // the wait.
        assertEquals(WAIT, toast());
        // Six seconds clear the 5 s wait, and the correct code typed before is still in the field
        // for the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        click(activity, R.id.login_button);
        waitFor(() -> at(activity, R.id.navigation_home));
        assertEquals("otpuser", UserProfile.getInstance().getUsername());
    }

    @Test
    public void savedSessionLogsInWithoutTheForm() {
        loginToHome("dealer01", "dealer123", "4321");
        // Clearing the profile means the next launch has to load it again through the saved
        // session.
        UserProfile.instance = null;
        MainActivity again = launch();
        // The launch shows the logging-in toast at once, before the server has answered.
        assertEquals("\u09b2\u0997-\u0987\u09a8 \u09b9\u099a\u09cd\u099b\u09c7 ... ", toast());
        waitFor(() -> at(again, R.id.navigation_home));
        assertEquals("dealer01", UserProfile.getInstance().getUsername());
    }
}
