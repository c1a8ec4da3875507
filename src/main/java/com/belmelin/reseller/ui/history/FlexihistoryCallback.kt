package com.belmelin.reseller.ui.history

import app.model.FlexihistoryItem

/** A tap on a history row (HistoryAdapter). */
interface FlexihistoryCallback {
    fun showFlexihistoryDialog(flexihistory: FlexihistoryItem)
}
