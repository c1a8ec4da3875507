/*
 * Drives the app's screens from Robolectric tests. start() brings up a new server, keeps it in the
 * static server field and launches MainActivity. The other helpers find views, fill fields, click,
 * and read toasts and dialogs on that activity. Work posted to the main looper runs only when a
 * helper idles it, so click and waitFor idle it and type does not. loginToHome chains start, login
 * and a wait for Home, and most tests begin there.
 */
package com.belmelin.reseller.ui.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;
import com.belmelin.reseller.MainActivity;
import com.belmelin.reseller.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StandInServer;

/** Test helpers of the login, profile, registration and send-money screens. */
public final class Screens {
    /**
     * Shared by every test class through static import and replaced on each start(), so balances
     * read after a start() come from that run's server.
     */
    public static StandInServer server;

    /** Starts a fresh stand-in server and MainActivity on it. */
    public static MainActivity start() {
        server = StandInServer.start();
        return launch();
    }

    /** MainActivity again, on the running server. */
    public static MainActivity launch() {
        // The host's part: Android starts the manifest's FirebaseInitProvider before the app, Robolectric doesn't.
        if (FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).isEmpty()) {
            // Skipped when a FirebaseApp already exists, so a later launch() does not set up the
            // provider a second time.
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.belmelin.reseller.firebaseinitprovider");
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds (coroutines and HTTP finish meanwhile). */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 2000 rounds with a 10 ms sleep each, about 20 s plus idling time. The
        // sleep lets work off the main thread progress, since idle() only runs tasks already
        // queued on the main looper.
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more without idling, so a condition that is still false fails the test
        // here.
        assertTrue(condition.getAsBoolean());
    }

    public static NavController nav(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getNavController();
    }

    /** The screen the navigation host shows. */
    public static androidx.fragment.app.Fragment fragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static boolean at(MainActivity activity, int destination) {
        return nav(activity).getCurrentDestination().getId() == destination;
    }

    /**
     * setText runs text watchers at once, but anything they post waits for the next click, later()
     * or waitFor.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling right after the click runs what the click posted, such as a dialog or a toast,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        // String.valueOf turns the null of no toast into "null", so comparisons fail instead of
        // throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Text of a view in the latest dialog, or "" when there is none. */
    public static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = dialog == null ? null : dialog.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** Credential login through the form until Home shows. */
    public static MainActivity loginToHome(String username, String password, String pin) {
        MainActivity activity = start();
        login(activity, username, password, pin);
        waitFor(() -> at(activity, R.id.navigation_home));
        return activity;
    }

    /** Fills the login form and submits it. */
    public static void login(MainActivity activity, String username, String password, String pin) {
        type(activity, R.id.username_input, username);
        type(activity, R.id.password_input, password);
        type(activity, R.id.pin_input, pin);
        click(activity, R.id.credential_group);
    }

    /** Lets the 5 s double-click guards of the form buttons pass. */
    public static void later() {
        // idleFor moves the looper clock 6 s ahead, one more than the guard, and runs the delayed
        // tasks that fall due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
    }
}
