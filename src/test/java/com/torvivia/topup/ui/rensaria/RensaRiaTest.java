/*
 * Tests the top-up screen as shop01 after openWithGp taps the first of six operators. It covers a
 * postpaid recharge typed by hand, an offer bought through its confirm dialog, and inputs refused
 * by toast before any debit. Each typed recharge is confirmed with pin(), and results are read
 * from dialog texts and the server's topup balance, which starts at 5000.00 on each fresh server.
 */
package com.torvivia.topup.ui.rensaria;

import static com.belmelin.reseller.ui.login.Screens.at;
import static com.belmelin.reseller.ui.login.Screens.click;
import static com.belmelin.reseller.ui.login.Screens.dialogText;
import static com.belmelin.reseller.ui.login.Screens.later;
import static com.belmelin.reseller.ui.login.Screens.loginToHome;
import static com.belmelin.reseller.ui.login.Screens.nav;
import static com.belmelin.reseller.ui.login.Screens.server;
import static com.belmelin.reseller.ui.login.Screens.toast;
import static com.belmelin.reseller.ui.login.Screens.type;
import static com.belmelin.reseller.ui.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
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
public class RensaRiaTest {
    /**
     * The title the success dialog shows in titleTextView; MbankingTest holds the same value.
     */
    static final String DONE = "\u09b2\u09c7\u09a8\u09a6\u09c7\u09a8\u099f\u09bf \u09b8\u09ab\u09b2 \u09b9\u09af\u09bc\u09c7\u099b\u09c7";

    /** Home › top-up with the operators loaded, GP tapped. */
    static MainActivity openWithGp() {
        MainActivity activity = loginToHome("shop01", "shop12345", "1234");
        nav(activity).navigate(R.id.action_navigation_home_to_rensaRiaFragment);
        waitFor(() -> activity.findViewById(R.id.operator_recycler) != null);
        RecyclerView operators = activity.findViewById(R.id.operator_recycler);
        // All six operator rows must be bound before the first is tapped.
        waitFor(() -> operators.getChildCount() == 6);
        operators.getChildAt(0).performClick();
        return activity;
    }

    static void pin(String pin) {
        // Takes the latest dialog as the PIN dialog, so pin() must follow a recharge click that
        // passed validation.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pinbox)).setText(pin);
        dialog.findViewById(R.id.buttonpin).performClick();
    }

    @Test
    public void postpaidRechargeByHandIsDebitedAndShown() {
        MainActivity activity = openWithGp();
        type(activity, R.id.phonenumberrecharge, "01712345678");
        type(activity, R.id.Ammount, "100");
        ((RadioButton) activity.findViewById(R.id.postpaid)).setChecked(true);
        click(activity, R.id.rehcargebutton);
        pin("1234");
        waitFor(() -> DONE.equals(dialogText(R.id.titleTextView)));
        assertEquals("Recharge of 100.00 Tk to 01712345678 is done. Cost 97.50 Tk", dialogText(R.id.middleText));
        // The 97.50 cost of 100.00 postpaid comes off 5000.00: 5000.00 − 97.50 = 4902.50.
        assertEquals("4902.50", server.balance("shop01", "topup"));
        // A successful recharge clears the number field.
        assertEquals("", ((EditText) activity.findViewById(R.id.phonenumberrecharge)).getText().toString());
    }

    @Test
    public void offerRechargeGoesThroughTheConfirmDialog() {
        MainActivity activity = openWithGp();
        RecyclerView offers = activity.findViewById(R.id.offer_recycler_amount);
        waitFor(() -> offers.getChildCount() == 2);
        // Advances past the 5 s double-click guards before the offer row is tapped.
        later();
        offers.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.offer_edit_number)).setText("01812345678");
        ((EditText) dialog.findViewById(R.id.offer_edit_pin)).setText("1234");
        dialog.findViewById(R.id.offer_button_rechargenow).performClick();
        waitFor(() -> DONE.equals(dialogText(R.id.titleTextView)));
        // 4904.00 means this offer cost 96.00 out of 5000.00.
        assertEquals("4904.00", server.balance("shop01", "topup"));
    }

    @Test
    public void wrongInputsAreRefusedBeforeAnyRequest() {
        MainActivity activity = openWithGp();
        type(activity, R.id.phonenumberrecharge, "0121");
        assertEquals("Invalid Number !!", toast());
        // The watcher cuts "0121" back to "01" as it toasts, keeping only the accepted prefix.
        assertEquals("01", ((EditText) activity.findViewById(R.id.phonenumberrecharge)).getText().toString());
        type(activity, R.id.phonenumberrecharge, "01712345678");
        type(activity, R.id.Ammount, "8");
        click(activity, R.id.rehcargebutton);
        // 8 is under the minimum of 9, so this click brings up no PIN step and pin() is not
        // called.
        assertEquals("Min BDT 9 and MAX BDT 20000", toast());
        type(activity, R.id.Ammount, "50");
        click(activity, R.id.rehcargebutton);
        pin("9999");
        assertEquals("Your Pin Mismatch", toast());
        // Neither the refused amount nor the wrong PIN touched the starting 5000.00.
        assertEquals("5000.00", server.balance("shop01", "topup"));
        click(activity, R.id.offerdekhun);
        waitFor(() -> at(activity, R.id.packageFragment));
    }
}
