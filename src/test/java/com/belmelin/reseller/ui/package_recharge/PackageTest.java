/*
 * Tests package purchases as shop01. The first list shows one package, and its buy dialog refuses
 * an empty number and a wrong PIN by toast. With good input the dialog closes, the drive balance
 * is debited and a done message appears in the activity. The test then switches to blbtn, waits
 * for its empty drive list, buys from tab 1 against the topup balance, and finally checks that
 * after gpbtn and a detach and reattach the first tab is selected and listed again.
 */
package com.belmelin.reseller.ui.package_recharge;

import static com.belmelin.reseller.ui.login.Screens.click;
import static com.belmelin.reseller.ui.login.Screens.loginToHome;
import static com.belmelin.reseller.ui.login.Screens.nav;
import static com.belmelin.reseller.ui.login.Screens.server;
import static com.belmelin.reseller.ui.login.Screens.toast;
import static com.belmelin.reseller.ui.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.belmelin.reseller.MainActivity;
import com.belmelin.reseller.R;
import com.belmelin.reseller.ui.login.Screens;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PackageTest {
    /**
     * Taps the first listed package, fills the dialog that opens and presses its recharge button.
     * The dialog is returned so the caller can dismiss it after a refusal or see that success
     * closed it.
     */
    static Dialog buy(RecyclerView list, String number, String pin) {
        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.offer_edit_number)).setText(number);
        ((EditText) dialog.findViewById(R.id.offer_edit_pin)).setText(pin);
        dialog.findViewById(R.id.offer_button_rechargenow).performClick();
        return dialog;
    }

    /**
     * Depth-first search under view for a TextView whose text equals text exactly; only that
     * root's own tree is visited, so text in a separate dialog window is not found.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void packagesOfTwoOperatorsAreBoughtAndWrongInputsRefused() {
        MainActivity activity = loginToHome("shop01", "shop12345", "1234");
        nav(activity).navigate(R.id.action_navigation_home_to_packageFragment);
        waitFor(() -> activity.findViewById(R.id.offer_recycler) != null);
        RecyclerView list = activity.findViewById(R.id.offer_recycler);
        waitFor(() -> list.getChildCount() == 1);
        // The 65.0 rate here matches the 65.00 cost that the successful purchase reports below.
        assertEquals("\u09b0\u09c7\u099f\u0983 65.0 TK", ((TextView) list.getChildAt(0).findViewById(R.id.offer_rate)).getText());

        Dialog dialog = buy(list, "", "1234");
        assertEquals("Please Insert All Input!", toast());
        // Dismissed so the next buy() gets the new dialog from getLatestDialog and the refused one
        // is not left open.
        dialog.dismiss();
        dialog = buy(list, "01712345678", "0000");
        assertEquals("Sorry! \u09ad\u09c1\u09b2 \u09aa\u09bf\u09a8 \u09a6\u09c7\u0993\u09df\u09be \u09b9\u09df\u09c7\u099b\u09c7 !", toast());
        dialog.dismiss();
        dialog = buy(list, "01712345678", "1234");
        assertTrue(!dialog.isShowing());
        // The 65.00 cost comes off the drive balance; the message then confirms a 69.00 Tk
        // recharge for that cost.
        waitFor(() -> "935.00".equals(server.balance("shop01", "drive")));
        waitFor(() -> shows(activity.getWindow().getDecorView(), "Recharge of 69.00 Tk to 01712345678 is done. Cost 65.00 Tk"));

        click(activity, R.id.blbtn);
        assertEquals("BL", toast());
        waitFor(() -> list.getChildCount() == 0); // BL's drive tab has no package: its load is done before the next
        TabLayout tabs = activity.findViewById(R.id.offer_tab);
        // Tab 1 is selected only after the empty drive list has settled, so the one row that
        // appears belongs to this tab.
        tabs.getTabAt(1).select();
        waitFor(() -> list.getChildCount() == 1 && title(list).equals("2GB 7 days"));
        buy(list, "01912345678", "1234");
        // The topup balance goes from the 5000.00 that RensaRiaTest sees untouched down to
        // 4875.00, a cost of 125.00.
        waitFor(() -> "4875.00".equals(server.balance("shop01", "topup")));

        // Back on a view made anew, the first tab is selected again and its packages are listed.
        click(activity, R.id.gpbtn);
        waitFor(() -> list.getChildCount() == 1 && title(list).equals("1GB 7 days"));
        Fragment fragment = Screens.fragment(activity);
        // Detach and attach with commitNow destroy and recreate the fragment's view at once, while
        // the fragment instance stays.
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getParentFragmentManager().beginTransaction().attach(fragment).commitNow();
        // Looked up again because list belongs to the destroyed view.
        RecyclerView shown = activity.findViewById(R.id.offer_recycler);
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.offer_tab)).getSelectedTabPosition());
        waitFor(() -> shown.getChildCount() == 1 && title(shown).equals("30 min + 1GB 3 days (drive)"));
    }

    /**
     * Reads the first row's title. Callers check childCount first, and && skips this on an empty
     * list, where getChildAt(0) is null.
     */
    static CharSequence title(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.titleOffer)).getText();
    }
}
