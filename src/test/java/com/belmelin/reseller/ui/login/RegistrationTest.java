/*
 * Tests registration from two entry points. From the login screen's link, a new account is made
 * without choosing a type. From Home, a logged-in reseller creates one at a level below its own.
 * fill types every field and taps register, and the outcome is read from the dialog's title text,
 * compared against DONE or FAILED. Accounts made here are checked by logging in with them or by
 * reading their balance from the server.
 */
package com.belmelin.reseller.ui.login;

import static com.belmelin.reseller.ui.login.Screens.at;
import static com.belmelin.reseller.ui.login.Screens.click;
import static com.belmelin.reseller.ui.login.Screens.dialogText;
import static com.belmelin.reseller.ui.login.Screens.fragment;
import static com.belmelin.reseller.ui.login.Screens.later;
import static com.belmelin.reseller.ui.login.Screens.launch;
import static com.belmelin.reseller.ui.login.Screens.login;
import static com.belmelin.reseller.ui.login.Screens.loginToHome;
import static com.belmelin.reseller.ui.login.Screens.nav;
import static com.belmelin.reseller.ui.login.Screens.server;
import static com.belmelin.reseller.ui.login.Screens.start;
import static com.belmelin.reseller.ui.login.Screens.toast;
import static com.belmelin.reseller.ui.login.Screens.type;
import static com.belmelin.reseller.ui.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import app.model.UserProfile;
import com.belmelin.reseller.MainActivity;
import com.belmelin.reseller.R;
import com.belmelin.reseller.ui.registration.RegistrationFragment;
import home.HomeToRegistrationAction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /**
     * Dialog titles for a successful and a failed registration, compared whole against the
     * dialog's title text.
     */
    private static final String DONE = "\u09b0\u09c7\u099c\u09bf\u09b8\u09cd\u099f\u09cd\u09b0\u09c7\u09b6\u09a8 \u09b8\u09ab\u09b2 \u09b9\u09df\u09c7\u099b\u09c7!";
    private static final String FAILED = "\u09b0\u09c7\u099c\u09bf\u09b8\u09cd\u099f\u09cd\u09b0\u09c7\u09b6\u09a8 \u09ac\u09cd\u09af\u09be\u09b0\u09cd\u09a5 \u09b9\u09df\u09c7\u099b\u09c7!";

    private static void fill(MainActivity a, String username, String password, String pin, String phone) {
        type(a, R.id.username_edit, username);
        type(a, R.id.password_edit, password);
        type(a, R.id.pin_edit, pin);
        // The email is built from the username, so each new account gets its own address.
        type(a, R.id.email_edit, username + "@example.com");
        type(a, R.id.phone_edit, phone);
        later();
        click(a, R.id.register_button);
    }

    @Test
    public void selfRegistrationFromTheLoginLinkMakesAnAccountThatLogsIn() {
        MainActivity activity = start();
        click(activity, R.id.pin);
        waitFor(() -> at(activity, R.id.registrationFragment));
        // Registration from the login link hides the type picker, so no type is chosen there.
        assertEquals(View.GONE, activity.findViewById(R.id.type_select).getVisibility());
        fill(activity, "newshop1", "newpass123", "2468", "01722222222");
        waitFor(() -> DONE.equals(dialogText(R.id.titleTextView)));
        // The register button stays disabled after a success.
        assertFalse(activity.findViewById(R.id.register_button).isEnabled());

        MainActivity again = launch();
        login(again, "newshop1", "newpass123", "2468");
        waitFor(() -> at(again, R.id.navigation_home));
        assertEquals("01722222222", UserProfile.getInstance().getPhone());
    }

    @Test
    public void underResellerGetsTheLevelPickedBelowTheCreatorsOwn() {
        MainActivity activity = loginToHome("dealer01", "dealer123", "4321");
        // HomeToRegistrationAction(false) opens the form in the mode that shows the type picker,
        // as the later tap on type_select relies on.
        nav(activity).navigate(new HomeToRegistrationAction(false));
        waitFor(() -> at(activity, R.id.registrationFragment));
        // The product types load asynchronously; all four must be present before the picker is
        // opened.
        waitFor(() -> ((RegistrationFragment) fragment(activity)).productTypes.size() == 4);
        click(activity, R.id.type_select);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // dealer01 is a Distributor (level 3): only Retailer and Dealer are offered.
        assertEquals(2, picker.getListView().getCount());
        // Position 1 of the two offered levels is Dealer, as the label check after the tap
        // confirms.
        picker.getListView().performItemClick(null, 1, 1);
        assertEquals("Dealer", ((TextView) activity.findViewById(R.id.type_select)).getText().toString());
        fill(activity, "newdealer", "dealpass1", "1357", "01733333333");
        waitFor(() -> DONE.equals(dialogText(R.id.titleTextView)));
        // The new account exists on the server with a top-up balance starting at 0.00.
        assertEquals("0.00", server.balance("newdealer", "topup"));
    }

    @Test
    public void shortPinIsRefusedByTheFormAndATakenUsernameByTheServer() {
        MainActivity activity = start();
        click(activity, R.id.pin);
        waitFor(() -> at(activity, R.id.registrationFragment));
        // A two-digit PIN is refused by the form with a toast, before any request is sent.
        fill(activity, "shop01", "longpass1", "12", "01744444444");
        assertEquals("PIN must be 4 DIGIT!", toast());
        // With a valid PIN the form passes, and the server refuses the existing username shop01
        // instead.
        fill(activity, "shop01", "longpass1", "1234", "01744444444");
        waitFor(() -> FAILED.equals(dialogText(R.id.titleTextView)));
        assertEquals("The username is taken", dialogText(R.id.middleText));
    }
}
