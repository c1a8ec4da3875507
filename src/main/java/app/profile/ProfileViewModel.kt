/*
 * Sends name, password and PIN changes, image uploads and reseller reloads through the shared
 * server API, each in its own viewModelScope coroutine that writes the Response to LiveData. The
 * name, password and PIN changes all write to actionResult, so an observer sees only the latest
 * reply and cannot tell which action it came from.
 */
package app.profile

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ApiClient
import app.model.StatusMessage
import app.model.UserProfile
import retrofit2.Response
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class ProfileViewModel : ViewModel() {

    val profile = MutableLiveData<Response<UserProfile>>()
    val actionResult = MutableLiveData<Response<StatusMessage>>()
    val uploadResult = MutableLiveData<Response<StatusMessage>>()

    fun changeName(newName: String) {
        viewModelScope.launch {
            // The !! operator turns a null reply into a NullPointerException thrown inside the
            // coroutine, so the LiveData is not updated.
            actionResult.value = ApiClient.SERVER_API.changeName(newName)!!
        }
    }

    fun changePassword(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            actionResult.value = ApiClient.SERVER_API.changePassword(oldPassword, newPassword)!!
        }
    }

    fun changePin(oldPin: String, newPin: String) {
        viewModelScope.launch {
            actionResult.value = ApiClient.SERVER_API.changePin(oldPin, newPin)!!
        }
    }

    fun reloadReseller(deviceId: String) {
        viewModelScope.launch {
            // The manufacturer is prefixed only when the model lacks it: MANUFACTURER "acme" with
            // MODEL "acme x1" gives "Acme x1", while MODEL "X1" gives "Acme X1".
            val deviceModel =
                if (Build.MODEL.startsWith(Build.MANUFACTURER)) Build.MODEL.capitalize()
                else Build.MANUFACTURER.capitalize() + " " + Build.MODEL

            profile.value = ApiClient.SERVER_API.reloadReseller(deviceId, deviceModel, null)!!
        }
    }

    fun uploadImage(imagePart: MultipartBody.Part) {
        viewModelScope.launch {
            uploadResult.value = ApiClient.SERVER_API.uploadImage(imagePart)!!
        }
    }
}
