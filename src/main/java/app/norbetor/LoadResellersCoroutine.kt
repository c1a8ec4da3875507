package app.norbetor

import app.api.ApiService
import app.model.ApiClient

suspend fun MyResellersViewModel.loadResellersCoroutine() {
    val serverApi: ApiService = ApiClient.SERVER_API
    val resellers = serverApi.getMyResellers()
    // A null result leaves the previously posted reseller list unchanged.
    if (resellers != null) {
        resellerData.postValue(resellers)
    }
}
