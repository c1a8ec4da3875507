/*
 * Logs in as dealer01, opens send-money with a number passed along, sends 150 from the drive
 * balance and checks both accounts on the server. It then shows that an oversized amount is
 * refused without a debit.
 */
package com.belmelin.reseller.ui.login;

import static com.belmelin.reseller.ui.login.Screens.at;
import static com.belmelin.reseller.ui.login.Screens.click;
import static com.belmelin.reseller.ui.login.Screens.dialogText;
import static com.belmelin.reseller.ui.login.Screens.loginToHome;
import static com.belmelin.reseller.ui.login.Screens.nav;
import static com.belmelin.reseller.ui.login.Screens.server;
import static com.belmelin.reseller.ui.login.Screens.type;
import static com.belmelin.reseller.ui.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.belmelin.reseller.MainActivity;
import com.belmelin.reseller.R;
import home.HomeToSendMoneyAction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SendMoneyTest {
    @Test
    public void transferMovesTheChosenBalanceAndTooMuchIsRefusedByTheServer() {
        MainActivity activity = loginToHome("dealer01", "dealer123", "4321");
        // The action carries the number as a navigation argument, which the next assertion finds
        // in number_edit.
        nav(activity).navigate(new HomeToSendMoneyAction("01711111111"));
        waitFor(() -> at(activity, R.id.sendMoneyFragment));
        assertEquals("01711111111", ((TextView) activity.findViewById(R.id.number_edit)).getText().toString());
        type(activity, R.id.amount_edit, "150");
        click(activity, R.id.drive_radio);
        click(activity, R.id.send_button);
        // The test takes the send button being enabled again as the sign that the request
        // finished.
        waitFor(() -> activity.findViewById(R.id.send_button).isEnabled());
        assertEquals("150.00 Tk sent to Shop One", dialogText(R.id.middleText));
        assertEquals("9850.00", server.balance("dealer01", "drive"));
        assertEquals("1150.00", server.balance("shop01", "drive"));

        type(activity, R.id.amount_edit, "999999");
        click(activity, R.id.send_button);
        waitFor(() -> "Insufficient balance".equals(dialogText(R.id.middleText)));
        // Still 9850.00, so the refused 999999 debited nothing.
        assertEquals("9850.00", server.balance("dealer01", "drive"));
    }
}
