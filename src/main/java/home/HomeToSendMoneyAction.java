/*
 * Navigation directions from the home destination to the send money screen, passing the given
 * number as the "number" argument. There is no default constructor, so a number must always be
 * supplied, though it may be null.
 */
package home;

import android.os.Bundle;

import navigation.NavDirections;

import com.belmelin.reseller.R;

public final class HomeToSendMoneyAction implements NavDirections {
  public final String number;

  public final int actionId;

  public HomeToSendMoneyAction(String number) {
    this.number = number;
    this.actionId = R.id.action_navigation_home_to_sendMoneyFragment;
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
    __result.putString("number", this.number);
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
    HomeToSendMoneyAction that = (HomeToSendMoneyAction) object;
    // A null number equals only another null number, and its hash code is then 0.
    if (this.number != null ? !this.number.equals(that.number) : that.number != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return number != null ? number.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "ActionNavigationHomeToSendMoneyFragment(number=" + number + ")";
  }
}
