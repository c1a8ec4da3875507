/*
 * Navigation directions from the home destination to the registration screen, carrying one boolean
 * under the "registration_type" argument key, false by default. Equality and the hash code depend
 * only on that flag: instances with the same flag are equal and hash to 1 for true or 0 for false.
 */
package home;

import android.os.Bundle;

import navigation.NavDirections;

import com.belmelin.reseller.R;

public final class HomeToRegistrationAction implements NavDirections {
  public final boolean registrationType;

  public final int actionId;

  public HomeToRegistrationAction(boolean registrationType) {
    this.registrationType = registrationType;
    this.actionId = R.id.action_navigation_home_to_registrationFragment;
  }

  public HomeToRegistrationAction() {
    this(false);
  }

  @Override
  public int getActionId() {
    return actionId;
  }

  /**
   * @return this action's arguments, including default argument values
   */
  @SuppressWarnings("Cast")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // A new Bundle is built on every call, so a caller can change it without altering the action.
    __result.putBoolean("registration_type", this.registrationType);
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    HomeToRegistrationAction that = (HomeToRegistrationAction) object;
    if (this.registrationType != that.registrationType) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return registrationType ? 1 : 0;
  }

  @Override
  public String toString() {
    return "ActionNavigationHomeToRegistrationFragment(registrationType=" + registrationType + ")";
  }
}
