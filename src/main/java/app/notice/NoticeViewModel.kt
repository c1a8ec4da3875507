package app.notice

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.s_2
import app.model.Notice
import retrofit2.Response

/** Holds the notice list reply; NoticeFragment shows it through ResultDispatcher kind 8. */
class NoticeViewModel : ViewModel() {
    val noticeData = s_2<Response<List<Notice>>>()
    val notices: LiveData<Response<List<Notice>>> get() = noticeData

    suspend fun loadNotices() = loadNoticesCoroutine()
}
