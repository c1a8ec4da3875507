/*
 * Exposes the mutable reply read-only as resellers. loadResellers is suspend and forwards to
 * loadResellersCoroutine.
 */
package app.norbetor

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.model.Reseller
import retrofit2.Response

/** Holds the reply with the signed-in reseller's own resellers; shown through CallbackAdapter kind 8. */
class MyResellersViewModel : ViewModel() {
    val resellerData = MutableLiveData<Response<List<Reseller>>>()
    val resellers: LiveData<Response<List<Reseller>>> get() = resellerData

    suspend fun loadResellers() = loadResellersCoroutine()
}
