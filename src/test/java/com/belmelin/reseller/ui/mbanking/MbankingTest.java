/*
 * Tests the mbanking screen as shop01. It waits for three gateways, opens the first, and checks
 * that an amount under the 50.0 minimum and a wrong PIN are stopped by toasts. It then sends 100
 * and 600 and reads the bank balance from the server. send() fills the amount, opens the PIN
 * dialog and submits it, and every transfer goes through it.
 */
package com.belmelin.reseller.ui.mbanking;

import static com.belmelin.reseller.ui.login.Screens.click;
import static com.belmelin.reseller.ui.login.Screens.dialogText;
import static com.belmelin.reseller.ui.login.Screens.loginToHome;
import static com.belmelin.reseller.ui.login.Screens.nav;
import static com.belmelin.reseller.ui.login.Screens.server;
import static com.belmelin.reseller.ui.login.Screens.toast;
import static com.belmelin.reseller.ui.login.Screens.type;
import static com.belmelin.reseller.ui.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;
import com.belmelin.reseller.MainActivity;
import com.belmelin.reseller.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MbankingTest {
    /**
     * The title that the latest dialog's titleTextView shows after a successful transfer;
     * RensaRiaTest holds the same value.
     */
    static final String DONE = "\u09b2\u09c7\u09a8\u09a6\u09c7\u09a8\u099f\u09bf \u09b8\u09ab\u09b2 \u09b9\u09af\u09bc\u09c7\u099b\u09c7";

    static void send(MainActivity activity, String amount, String pin) {
        type(activity, R.id.amount_edit, amount);
        click(activity, R.id.recharge_button);
        // The latest dialog is taken to be the one the recharge click opened, so send() needs an
        // amount that passes the minimum check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pinbox)).setText(pin);
        dialog.findViewById(R.id.buttonpin).performClick();
    }

    @Test
    public void transfersWithTwoOptionsAreDebitedAndLimitsAndPinRefused() {
        MainActivity activity = loginToHome("shop01", "shop12345", "1234");
        nav(activity).navigate(R.id.action_navigation_home_to_mbankingFragment);
        waitFor(() -> activity.findViewById(R.id.gateway_recycler) != null);
        RecyclerView gateways = activity.findViewById(R.id.gateway_recycler);
        // childCount counts only rows already bound, so all three must be laid out before the
        // first is tapped.
        waitFor(() -> gateways.getChildCount() == 3);
        // The progress view is hidden again once the gateways have loaded.
        assertEquals(View.GONE, activity.findViewById(R.id.requestprogress).getVisibility());
        gateways.getChildAt(0).performClick();
        RadioButton agent = activity.findViewById(R.id.option2);
        assertEquals("Agent", agent.getText());
        // The first gateway offers two options, so option2 reads Agent and option3 stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.option3).getVisibility());

        type(activity, R.id.number_edit, "01712345678");
        type(activity, R.id.amount_edit, "40");
        click(activity, R.id.recharge_button);
        // 40 is under 50.0, so this click is made directly rather than through send(), which
        // expects a PIN dialog.
        assertEquals("Invalid Amount! Minimum Amount: 50.0", toast());
        send(activity, "100", "0000");
        assertEquals("Your Pin Mismatch", toast());
        send(activity, "100", "1234");
        waitFor(() -> DONE.equals(dialogText(R.id.titleTextView)));
        assertEquals("2900.00", server.balance("shop01", "bank"));

        agent.setChecked(true);
        // setChecked fires the option's change listener at once, which toasts the choice.
        assertEquals("Selected: Agent", toast());
        type(activity, R.id.number_edit, "01812345678");
        send(activity, "600", "1234");
        // 2900.00 less the 600 sent is 2300.00, so the Agent transfer is debited its full amount;
        // waiting on the balance replaces waiting for the DONE title.
        waitFor(() -> "2300.00".equals(server.balance("shop01", "bank")));
    }
}
