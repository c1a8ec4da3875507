package app.notice

import app.api.ApiService
import app.model.ApiClient

suspend fun NoticeViewModel.loadNoticesCoroutine() {
    val serverApi: ApiService = ApiClient.SERVER_API
    val notices = serverApi.getNotices()
    // A null result leaves the previously posted notice list unchanged.
    if (notices != null) {
        noticeData.postValue(notices)
    }
}
