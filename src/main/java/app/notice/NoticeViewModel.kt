package app.notice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.Notice
import retrofit2.Response

/** Holds the notice list reply; NoticeFragment shows it through ResultDispatcher kind 8. */
class NoticeViewModel : ViewModel() {
    val notices = MutableLiveData<Response<List<Notice>>>()

    suspend fun loadNotices() = loadNoticesCoroutine()
}
