package app.norbetor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.Reseller
import retrofit2.Response

/** Holds the reply with the signed-in reseller's own resellers; shown through CallbackAdapter kind 8. */
class MyResellersViewModel : ViewModel() {
    val resellers = MutableLiveData<Response<List<Reseller>>>()

    suspend fun loadResellers() = loadResellersCoroutine()
}
