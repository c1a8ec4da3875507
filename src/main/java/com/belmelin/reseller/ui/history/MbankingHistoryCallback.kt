/*
 * Has one method, which is called with the tapped row's data so the implementer can show its
 * dialog.
 */
package com.belmelin.reseller.ui.history

import app.model.MbankingHistory

/** A tap on a mobile-banking history row. */
interface MbankingHistoryCallback {
    fun showMbankingHistoryDialog(mbankinghistory: MbankingHistory)
}
