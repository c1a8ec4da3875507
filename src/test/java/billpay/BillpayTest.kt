/*
 * Robolectric screen tests for the bill pay form, run as ScreenTest's signed-in shop01. openForm
 * waits for the four billers to load. fill picks a biller and a date through their dialogs and
 * types in the other fields. hold presses the submit view until a given condition shows the
 * outcome. Each paid bill's amount is taken from the topup balance.
 */
package billpay

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.belmelin.reseller.R
import com.selrilix.topup.ui.billpay.BillpayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Home › বিল পে — providers, option list, date, hold to submit, result, history tab. */
@RunWith(RobolectricTestRunner::class)
class BillpayTest : ScreenTest() {

    private fun openForm(): BillpayFragment {
        val fragment = open<BillpayFragment>(R.id.billpayFragment)
        // The providers arrive from the network on another thread, so the looper is run until all
        // four are listed.
        waitFor("the providers") { fragment.billers.size == 4 }
        assertTrue(toastShown("প্রোভাইডার লোড"))
        return fragment
    }

    private fun fill(fragment: BillpayFragment, biller: Int, pin: String) {
        val b = fragment.binding!!
        b.billerDhoron.performClick()
        // The biller index is the row in the option dialog; index 1 is checked below as DESCO
        // Postpaid.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(biller)
        b.billdate.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The month argument is zero-based, so 11 shows as 12 in the field's month-first text with
        // a two-digit year.
        picker.updateDate(2026, 11, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the picker's callback write the date before it is checked.
        idle()
        assertEquals("12/15/26", b.billdate.text.toString())
        b.billno.setText("12345")
        b.customername.setText("Karim")
        b.mobilenumber.setText("01712345678")
        b.areaEditText.setText("Mirpur")
        b.amountText.setText("150")
        b.pin.setText(pin)
    }

    /** Presses the submit animation and keeps it held until the hold completes. */
    private fun hold(fragment: BillpayFragment, done: () -> Boolean) {
        fragment.binding!!.Submit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        waitFor("the hold to finish") { done() }
        // The release comes only after the condition holds, so the hold is never cut short.
        fragment.binding!!.Submit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun paysTwoBillsAndListsThemOnTheHistoryTab() {
        val fragment = openForm()
        fill(fragment, 1, "1234")
        assertEquals("DESCO Postpaid", fragment.binding!!.billerDhoron.text.toString())
        hold(fragment) { dialogText(R.id.titleTextView) == "Success Request" }
        assertEquals("DESCO Postpaid bill 12345 paid: 150.00 Tk", dialogText(R.id.middleText))
        // 5000.00 − 150 = 4850.00, and the second bill below brings it to 4700.00.
        assertEquals("4850.00", server.balance("shop01", "topup"))
        // The result dialog is closed before the form is filled again.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button2).performClick()
        fill(fragment, 2, "1234")
        hold(fragment) { dialogText(R.id.middleText)?.startsWith("Dhaka WASA") == true }
        assertEquals("4700.00", server.balance("shop01", "topup"))

        val b = fragment.binding!!
        b.tablayout.getTabAt(1)!!.select()
        waitFor("the paid bills") { (b.billRecycler.adapter?.itemCount ?: 0) == 2 }
        assertEquals(View.GONE, b.newBillLayout.visibility)
        assertEquals(View.VISIBLE, b.billhistoryLayout.visibility)
        b.tablayout.getTabAt(0)!!.select()
        assertEquals(View.VISIBLE, b.newBillLayout.visibility)
    }

    @Test
    fun refusesAWrongPinAndAMissingField() {
        val fragment = openForm()
        fill(fragment, 0, "9999")
        hold(fragment) { toastShown("Your Pin Mismatch") }
        fragment.binding!!.pin.setText("1234")
        fragment.binding!!.billno.setText("")
        // With the PIN corrected, an empty bill number still fails, and the unchanged balance
        // shows neither attempt debited anything.
        hold(fragment) { toastShown("Please Insert All Inputs") }
        assertEquals("5000.00", server.balance("shop01", "topup"))
    }
}
