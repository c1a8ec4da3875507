/*
 * Fetches mobile-banking history from the server API and posts any non-null response to
 * mbankingHistory.
 */
package app.history

import app.model.ApiClient

internal suspend fun loadMbankingHistory(viewModel: HistoryViewModel) {
    val response = ApiClient.SERVER_API.getMbankingHistory()
    if (response != null) viewModel.mbankingHistory.postValue(response)
}
