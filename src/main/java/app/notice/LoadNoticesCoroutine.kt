/*
 * Fetches notices from the server API, posting a non-null result to noticeData.
 */
package app.notice

import app.model.ApiClient

suspend fun NoticeViewModel.loadNoticesCoroutine() {
    val notices = ApiClient.SERVER_API.getNotices()
    if (notices != null) {
        noticeData.postValue(notices)
    }
}
