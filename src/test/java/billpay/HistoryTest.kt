/*
 * Robolectric test of the history screen reached through the bottom navigation. Records are first
 * created through the API. The flexiload tab and the mobile-banking tab are then checked row by
 * row, newest first, along with the search filter and the dialog a mobile-banking row opens.
 */
package billpay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.history.HistoryAdapter
import com.belmelin.reseller.R
import com.belmelin.reseller.ui.history.HistoryFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** the history tab of the bottom navigation — flexiload and mobile-banking lists. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class HistoryTest : ScreenTest() {

    /**
     * Returns the row's binding. The cast fails unless the row at that position is currently laid
     * out.
     */
    private fun row(list: RecyclerView, position: Int) =
        (list.findViewHolderForAdapterPosition(position) as HistoryAdapter.HistoryViewHolder).binding

    @Test
    fun listsEachRecordInItsOwnRowOnBothTabs() {
        runBlocking {
            // These requests run in the shop01 session that ScreenTest set up, before the history
            // screen is opened.
            api.makeFlexiloadRequest("01711111112", 100, 1, "GP")
            api.makeFlexiloadRequest("01911111113", 50, 0, "BL")
            api.mbankingRequest("01711111114", "100", "101")
            api.mbankingRequest("01811111115", "600", "102")
        }
        controller.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_history
        idle()
        val fragment = current<HistoryFragment>()
        val b = fragment.binding!!
        // The screen is configured 1200 dp tall so both rows get laid out. childCount must reach 2
        // before row() can find their holders.
        waitFor("the flexiload history") { b.recyclerView.adapter?.itemCount == 2 && b.recyclerView.childCount == 2 }
        assertEquals(View.GONE, b.progressBar.visibility)
        val newest = row(b.recyclerView, 0)
        assertEquals("01911111113", newest.number.text.toString())
        assertEquals("৳50.00", newest.amount.text.toString())
        assertEquals("পোষ্ট-পেইড", newest.type.text.toString())
        val older = row(b.recyclerView, 1)
        assertEquals("01711111112", older.number.text.toString())
        assertEquals("প্রি-পেইড", older.type.text.toString())

        b.search.setText("0171")
        // Only 01711111112 contains 0171, so one row remains.
        waitFor("the filter") { b.recyclerView.adapter?.itemCount == 1 }

        b.tabLayout.getTabAt(1)!!.select()
        // The progress bar shows while the second list loads.
        assertEquals(View.VISIBLE, b.progressBar.visibility)
        waitFor("the mobile-banking history") {
            b.recyclerView.childCount == 2 && row(b.recyclerView, 0).number.text.toString() == "01811111115"
        }
        assertEquals("এজেন্ট", row(b.recyclerView, 0).type.text.toString())
        assertEquals("পারসোনাল", row(b.recyclerView, 1).type.text.toString())

        // Tapping a mobile-banking row opens a dialog holding the server's admin message for that
        // record.
        row(b.recyclerView, 1).root.performClick()
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("এডমিন মেসেজ", dialog.title)
        assertEquals("Admin: bKash Personal 100.00 Tk to 01711111114", dialog.message)
    }
}
