/*
 * Fetches resellers from the server API and posts a non-null result to resellerData.
 */
package app.norbetor

import app.model.ApiClient

suspend fun MyResellersViewModel.loadResellersCoroutine() {
    val resellers = ApiClient.SERVER_API.getMyResellers()
    if (resellers != null) {
        resellerData.postValue(resellers)
    }
}
