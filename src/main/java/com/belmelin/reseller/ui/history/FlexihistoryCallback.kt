/*
 * Gives onItemClick a default that forwards to showFlexihistoryDialog, so implementers write only
 * the dialog method.
 */
package com.belmelin.reseller.ui.history

import app.model.FlexihistoryItem

/** A tap on a history row (HistoryAdapter) opens the row's dialog. */
interface FlexihistoryCallback : app.service.FlexihistoryCallback {
    fun showFlexihistoryDialog(flexihistory: FlexihistoryItem)

    override fun onItemClick(item: FlexihistoryItem) = showFlexihistoryDialog(item)
}
