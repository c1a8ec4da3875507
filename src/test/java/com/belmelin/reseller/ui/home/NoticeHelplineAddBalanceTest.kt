/*
 * Covers the notice list, the help-line page and the add-balance form reached from Home, each test
 * starting from openHome. The notice tests check the adapter's rows, holder reuse, and the toast
 * on a refused request. The help-line test taps four cards and collects the link each started
 * activity carries. The add-balance tests fill the gateway form and check both what the screen
 * shows and the balance the server then holds.
 */
package com.belmelin.reseller.ui.home

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.model.LoginResponse
import app.rensaria.NoticeAdapter
import com.belmelin.reseller.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NoticeHelplineAddBalanceTest : HomeTestSupport() {

    @Test
    fun noticeIconListsTheNoticesWithTheirImagesOrNone() {
        openHome("shop01", "shop12345")
        view<ImageView>(R.id.notice_toolbar).performClick()
        idle()
        val list = view<RecyclerView>(R.id.notice_recycler)
        // Waiting for more than one laid-out child as well as three items makes sure rows 0 and 1
        // exist before they are read.
        waitFor("three notices") { list.adapter?.itemCount == 3 && list.childCount > 1 }
        fun row(i: Int) = list.getChildAt(i)
        assertEquals("New packages", row(0).findViewById<TextView>(R.id.notice_title).text)
        // The time view shows the raw timestamp directly after the Time prefix, with no space
        // between.
        assertEquals("Time2026-12-01 10:00:00", row(0).findViewById<TextView>(R.id.notice_time).text)
        assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.notice_image).visibility)
        assertEquals(View.GONE, row(1).findViewById<View>(R.id.notice_image).visibility)
        // A row reused from the notice without a picture shows the picture of the next one.
        val adapter = list.adapter as NoticeAdapter
        // A holder is made and bound directly through the adapter, outside the list's own layout,
        // so the test decides which items it shows and in what order.
        val reused = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(reused, 1)
        // Binding item 1, which has no image, and then item 0 on the same holder checks that the
        // image view is made visible again after being hidden.
        adapter.bindViewHolder(reused, 0)
        assertEquals(View.VISIBLE, reused.itemView.findViewById<View>(R.id.notice_image).visibility)
    }

    @Test
    fun refusedNoticeRequestShowsItsToast() {
        openHome("shop01", "shop12345")
        // With the session cleared the notice request fails, and the screen must report it by the
        // toast awaited below.
        LoginResponse.instance = null
        view<ImageView>(R.id.notice_toolbar).performClick()
        waitFor("toast") { ShadowToast.getTextOfLatestToast() == "Request Not success!!" }
    }

    @Test
    fun helplineShowsItsTextAndEachCardOpensItsOwnLink() {
        openHome("shop01", "shop12345")
        clickRow(view(R.id.homefirstrecycler), "হেল্প-লাইন")
        assertEquals("Call or message us from 9 am to 11 pm.", view<TextView>(R.id.notice_text).text)
        // Each card is tapped in turn and the started activity's data read at once, so the
        // collected links keep the cards' order.
        val links = listOf(R.id.notice_groupcard, R.id.problemsolve_card, R.id.whatsapp_card, R.id.problem_submit_card).map {
            view<CardView>(it).performClick()
            shadowOf(activity).nextStartedActivity.dataString
        }
        assertEquals(listOf("https://t.me/reseller_help", "https://t.me/reseller_notice", "https://wa.me/01700000000",
            "https://t.me/reseller_addbalance"), links)
    }

    /**
     * Reaches the form through the add-balance row and the named gateway, whose name becomes the
     * form's title.
     */
    private fun openGatewayForm(gateway: String) {
        clickRow(view(R.id.homesecondrecycler), "এড বেলেন্স")
        clickRow(view(R.id.recycler_gateway), gateway)
        assertEquals(gateway, view<TextView>(R.id.addbalance_title).text)
    }

    @Test
    fun addBalanceRequestIsCreditedAndGoesBackToTheGateways() {
        openHome("shop01", "shop12345")
        openGatewayForm("Nagad")
        view<RadioButton>(R.id.drive_radio_addbalance).performClick()
        view<EditText>(R.id.amount).setText("500")
        view<EditText>(R.id.transaction).setText("TRX-A1")
        // Balance type, amount and transaction id are all set, so none of the form's checks stop
        // the request.
        view<Button>(R.id.withdrawbutton).performClick()
        // On success the screen returns to the gateway list and leaves a dialog stating the
        // credited amount.
        waitFor("back to the gateways") { nav().currentDestination!!.id == R.id.selectGatewayFragment }
        assertEquals("500.00 Tk added to the drive balance",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.middleText).text)
        // The server now holds the drive balance of 1000 plus 500, so 1500.00.
        assertEquals("1500.00", server.balance("shop01", "drive"))
    }

    @Test
    fun addBalanceFormRefusesMissingAmountOrTypeAndSmallTopUp() {
        openHome("shop01", "shop12345")
        openGatewayForm("bKash")
        val amount = view<EditText>(R.id.amount)
        // The checks run in order (amount, then balance type, then the top-up minimum), and each
        // stops the request.
        view<Button>(R.id.withdrawbutton).performClick()
        assertEquals("Enter amount", amount.error.toString())
        amount.setText("500")
        view<Button>(R.id.withdrawbutton).performClick()
        assertEquals("Select top-up or drive ", ShadowToast.getTextOfLatestToast())
        view<RadioButton>(R.id.topuup_radio_addbalance).performClick()
        view<Button>(R.id.withdrawbutton).performClick()
        // 500 is below the 20000 top-up minimum, so nothing is sent and the server's top-up
        // balance stays at 5000.00.
        assertEquals("Minimum top-up amount is 20000", amount.error.toString())
        assertEquals("5000.00", server.balance("shop01", "topup"))
    }
}
