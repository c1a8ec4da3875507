/*
 * Logs in through HomeTestSupport.openHome and checks the Home screen. The cases are the profile
 * header and the three formatted balances, a balance refresh after the server's figure changes,
 * and the registration refusal for a Retailer. They also cover the update dialog when the
 * configured version differs, and navigation from the menu lists. Menu rows are found by their
 * visible text through clickRow, which waits for the list to lay out.
 */
package com.belmelin.reseller.ui.home

import android.app.AlertDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.ApiClient
import com.belmelin.reseller.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest : HomeTestSupport() {

    @Test
    fun homeShowsTheResellerAndItsBalancesAndAMenuItemNavigates() {
        openHome("shop01", "shop12345")
        assertEquals("Shop One", view<TextView>(R.id.Name).text)
        assertEquals("01711111111", view<TextView>(R.id.Phonenumber).text)
        assertEquals("Dealer", view<TextView>(R.id.ResellerType).text)
        // Balances show two decimals and a TK suffix: a drive balance of 1000 reads 1000.00 TK.
        assertEquals("1000.00 TK", view<TextView>(R.id.drive_balance).text)
        assertEquals("5000.00 TK", view<TextView>(R.id.topup_balance).text)
        assertEquals("3000.00 TK", view<TextView>(R.id.bank_balance).text)
        clickRow(view(R.id.homethirdrecycler), "নীতি মালা")
        assertEquals(R.id.rulesRegulationFragment, nav().currentDestination!!.id)
        assertTrue(view<TextView>(R.id.niyom_text).text.startsWith("1. Keep your PIN secret."))
    }

    @Test
    fun balanceTapShowsTheBalanceTheServerNowHolds() {
        openHome("shop01", "shop12345")
        // The drive balance is raised on the server directly, so only a fresh request can show the
        // new total: 1000 + 500 gives 1500.00 TK.
        runBlocking { ApiClient.SERVER_API.addBalance("drive", "TRX-H1", 500, "1") }
        view<TextView>(R.id.drive_balance).performClick()
        // Right after the tap the bank balance shows the loading text, so the tap reloads the
        // other balances too, not only the tapped one.
        assertEquals("load..", view<TextView>(R.id.bank_balance).text)
        waitFor("fresh balance") { view<TextView>(R.id.drive_balance).text == "1500.00 TK" }
        // The bank balance ends unchanged because only the drive balance was credited.
        assertEquals("3000.00 TK", view<TextView>(R.id.bank_balance).text)
    }

    @Test
    fun typeOneResellerIsRefusedRegistration() {
        // retail01 logs in as a Retailer; Home refuses it the registration row with a toast and
        // stays on the Home destination.
        openHome("retail01", "retail123")
        clickRow(view(R.id.homefirstrecycler), "রেজিস্ট্রেশন")
        assertEquals("Retailer নতুন রিসেলার বানাতে পারবেন নাহ!", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.navigation_home, nav().currentDestination!!.id)
    }

    @Test
    fun anotherVersionShowsTheUpdateDialogInsteadOfTheSlider() {
        // Overriding app_version with a value other than the app's own makes Home show the update
        // dialog in place of the slider.
        openHome("shop01", "shop12345", version = "0.9")
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("UPDATE NEEDED!!", shadowOf(dialog).title)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The positive button starts a view intent for this package's store page, read from the
        // next started activity.
        assertEquals("market://details?id=com.belmelin.reseller",
            shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun myResellersListOpensSendMoneyForTheTappedPhone() {
        openHome("shop01", "shop12345")
        clickRow(view(R.id.homesecondrecycler), "আমার রিসেলার")
        val list = view<RecyclerView>(R.id.recycler_view)
        clickRow(list, "01911111111")
        assertEquals(R.id.sendMoneyFragment, nav().currentDestination!!.id)
        // The tapped phone reaches the send-money screen as the number argument of the current
        // back-stack entry.
        assertEquals("01911111111", nav().currentBackStackEntry!!.arguments!!.getString("number"))
    }
}
