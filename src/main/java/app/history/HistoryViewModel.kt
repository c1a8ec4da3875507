/*
 * Holds the raw responses of both history lists. Each suspend load forwards to the top-level
 * function of the same name in app.history and passes this view model along.
 */
package app.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.FlexihistoryItem
import app.model.MbankingHistory
import retrofit2.Response

/** The two history lists of HistoryFragment: flexiload (tab 0) and mobile banking (tab 1). */
class HistoryViewModel : ViewModel() {
    val flexihistory = MutableLiveData<Response<List<FlexihistoryItem>>>()
    val mbankingHistory = MutableLiveData<Response<List<MbankingHistory>>>()

    suspend fun loadHistory() = app.history.loadHistory(this)

    suspend fun loadMbankingHistory() = app.history.loadMbankingHistory(this)
}
