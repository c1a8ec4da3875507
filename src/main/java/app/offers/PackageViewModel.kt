/*
 * Fetches package lists and sends package requests through the shared server API, publishing each
 * Retrofit Response to LiveData for observers. Each call runs in viewModelScope, so it is
 * cancelled when the ViewModel is cleared, and a null response leaves the previous value in place.
 */
package app.offers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ApiClient
import app.model.PackageItems
import app.model.StatusMessage
import retrofit2.Response
import kotlinx.coroutines.launch

class PackageViewModel : ViewModel() {

    val packages = MutableLiveData<Response<List<PackageItems>>>()
    val rechargeResult = MutableLiveData<Response<StatusMessage>>()

    /**
     * Arguments reach getPackages as operator first, then isDrive, the reverse of this method's
     * parameter order.
     */
    fun loadPackages(isDrive: String, operator: String) {
        viewModelScope.launch {
            val response = ApiClient.SERVER_API.getPackages(operator, isDrive)
            // Assigning value rather than postValue relies on viewModelScope running on the main
            // thread.
            if (response != null) {
                packages.value = response
            }
        }
    }

    fun sendPackageRequest(packageCode: String, phoneNumber: String) {
        viewModelScope.launch {
            val response = ApiClient.SERVER_API.sendPackageRequest(packageCode, phoneNumber)
            if (response != null) {
                rechargeResult.value = response
            }
        }
    }
}
