/*
 * Receives the whole FlexihistoryItem of the tapped row.
 */
package app.service

import app.model.FlexihistoryItem

/** A tap on a history row, as HistoryAdapter reports it. */
interface FlexihistoryCallback {
    fun onItemClick(item: FlexihistoryItem)
}
