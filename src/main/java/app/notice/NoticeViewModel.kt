/*
 * Same shape as MyResellersViewModel: a mutable reply exposed read-only as notices, and a suspend
 * load that forwards to loadNoticesCoroutine.
 */
package app.notice

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.model.Notice
import retrofit2.Response

/** Holds the notice list reply; NoticeFragment shows it through ResultDispatcher kind 8. */
class NoticeViewModel : ViewModel() {
    val noticeData = MutableLiveData<Response<List<Notice>>>()
    val notices: LiveData<Response<List<Notice>>> get() = noticeData

    suspend fun loadNotices() = loadNoticesCoroutine()
}
