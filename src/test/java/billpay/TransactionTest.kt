/*
 * Drives the transaction screens through the shared ScreenTest helpers. Two top-up requests are
 * sent through api before any screen opens, so their rows exist when the top-up list loads. The
 * balance sheet then opens with a title argument, its top-up card is tapped, and the
 * TransactionFragment that becomes current is checked. A second sheet is opened for the bank card,
 * whose list comes back empty.
 */
package billpay

import android.os.Bundle
import android.widget.TextView
import com.belmelin.reseller.R
import com.belmelin.reseller.ui.transaction.BottomSheetTransactionFragment
import com.belmelin.reseller.ui.transaction.TransactionFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home › লেনদেন — the balance sheet, then the transactions of the tapped balance. */
@RunWith(RobolectricTestRunner::class)
class TransactionTest : ScreenTest() {

    /**
     * Opens the sheet by destination id; the title put in the bundle is the text the sheet's title
     * view is expected to show back.
     */
    private fun sheet(): BottomSheetTransactionFragment =
        open(R.id.bottomSheetTransactionFragment, Bundle().apply { putString("title", "ট্রাঞ্জেকশন ব্যালেন্স সিলেক্ট করুন") })

    @Test
    fun listsTheTopUpTransactionsAndReportsAnEmptyBalance() {
        runBlocking {
            api.makeFlexiloadRequest("01711111112", 100, 1, "GP")
            api.makeFlexiloadRequest("01911111113", 50, 0, "BL")
        }
        var sheet = sheet()
        assertEquals("ট্রাঞ্জেকশন ব্যালেন্স সিলেক্ট করুন", sheet.binding.titleText.text.toString())
        assertEquals("ব্যালেন্স: 5000.00 টাকা", sheet.binding.topupBalanceTk.text.toString())
        sheet.binding.cardTopup.performClick()
        assertTrue(toastShown("টপ-আপ ট্রানজেকশন লোড করা হচ্ছে"))
        idle()
        val list = current<TransactionFragment>()
        // The list fills asynchronously, so the row count is polled instead of read right after
        // idle(); two rows match the two requests made first.
        waitFor("the top-up transactions") { list.binding.recyclerView.childCount == 2 }
        val row = list.binding.recyclerView.getChildAt(0)
        assertEquals("flexiload", row.findViewById<TextView>(R.id.servicenametext).text.toString())
        assertEquals("পূর্বের বেলেন্স 4902.50", row.findViewById<TextView>(R.id.prebalance).text.toString())
        assertEquals(2, list.transactionList.size)

        // A fresh sheet is opened because tapping the top-up card moved the current screen to the
        // transaction list.
        sheet = sheet()
        sheet.binding.cardBank.performClick()
        idle()
        val empty = current<TransactionFragment>()
        waitFor("the empty bank list") { toastShown("কোন ট্রানজেকশন") }
        assertTrue(empty.transactionList.isEmpty())
    }
}
