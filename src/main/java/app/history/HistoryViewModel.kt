package app.history

import androidx.lifecycle.s_2
import androidx.lifecycle.ViewModel
import app.model.FlexihistoryItem
import app.model.MbankingHistory
import retrofit2.Response

/** The two history lists of HistoryFragment: flexiload (tab 0) and mobile banking (tab 1). */
class HistoryViewModel : ViewModel() {
    val flexihistory = s_2<Response<List<FlexihistoryItem>>>()
    val mbankingHistory = s_2<Response<List<MbankingHistory>>>()

    /** The loader's name for flexihistory. */
    val history get() = flexihistory

    suspend fun loadHistory() = app.history.loadHistory(this)

    suspend fun loadMbankingHistory() = app.history.loadMbankingHistory(this)
}
