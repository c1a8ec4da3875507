/*
 * View model holding a LiveData of user profile responses, plus a helper that upper-cases a
 * string's first character.
 */
package home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.UserProfile;
import retrofit2.Response;

public final class HomeViewModel extends ViewModel {
    public final MutableLiveData<Response<UserProfile>> navigationEvents = new  MutableLiveData<>();

    public final String capitalize(String text) {
        if (text.length() == 0) {
            return "";
        }
        char first = text.charAt(0);
        // Example: "home" becomes "Home", while "Home" is returned unchanged.
        if (!Character.isUpperCase(first)) {
            text = Character.toUpperCase(first) + text.substring(1);
        }
        return text;
    }
}
