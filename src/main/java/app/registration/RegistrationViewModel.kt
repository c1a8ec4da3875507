/*
 * Builds each registration job with this view model and invokes it at once. Self sign-up and
 * registering under a reseller differ only in the parent value passed.
 */
package app.registration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ProductType
import app.model.StatusResponse
import app.model.UserProfile
import kotlinx.coroutines.launch
import retrofit2.Response

class RegistrationViewModel : ViewModel() {
    val registrationResult = MutableLiveData<Response<StatusResponse>>()
    val resellerTypes = MutableLiveData<Response<List<ProductType>>>()

    suspend fun loadData() = LoadResellerTypesJob(this)()

    /** Self sign-up from the login screen; the form has no business name, address or ref code. */
    fun selfRegister(phone: String, password: String, pin: String, username: String, email: String, custype: String) {
        viewModelScope.launch {
            // The two empty strings fill unused slots. Username comes first here, while phone
            // comes first in this method's parameters.
            SelfRegistrationJob(this@RegistrationViewModel, username, password, phone, email, "", "", pin, custype)()
        }
    }

    /** A new reseller under the logged-in one. */
    fun registerUnderReseller(phone: String, password: String, pin: String, username: String, email: String, custype: String) {
        // Read when the call is made; with no profile the parent is empty.
        val parent = UserProfile.getInstance()?.username ?: ""
        viewModelScope.launch {
            CreateUnderResellerJob(this@RegistrationViewModel, username, password, phone, email, "", parent, pin, custype)()
        }
    }
}
