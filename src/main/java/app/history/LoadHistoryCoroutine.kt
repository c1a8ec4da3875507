package app.history

import app.model.ApiClient

internal suspend fun loadHistory(viewModel: HistoryViewModel) {
    val response = ApiClient.SERVER_API.getHistory()
    // A null response leaves viewModel.flexihistory untouched.
    if (response != null) viewModel.flexihistory.postValue(response)
}
