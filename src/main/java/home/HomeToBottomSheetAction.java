/*
 * Navigation directions from the home destination to the transaction bottom sheet, carrying a
 * title and a balance flag. The no-argument constructor supplies "topup" and true. getArguments
 * copies both values into a Bundle under "title" and "is_balance". Equality and hashing depend
 * only on these two values, not on the action id.
 */
package home;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.belmelin.reseller.R;

public final class HomeToBottomSheetAction implements NavDirections {
  public final String title;

  public final boolean isBalance;

  public final int actionId;

  public HomeToBottomSheetAction(String title, boolean isBalance) {
    this.title = title;
    this.isBalance = isBalance;
    this.actionId = R.id.action_navigation_home_to_bottomSheetTransactionFragment;
  }

  public HomeToBottomSheetAction() {
    this("topup", true);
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
    __result.putString("title", this.title);
    __result.putBoolean("is_balance", this.isBalance);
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
    HomeToBottomSheetAction that = (HomeToBottomSheetAction) object;
    // Null-safe title comparison: two null titles match, while a null and a non-null title do not.
    if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
      return false;
    }
    if (this.isBalance != that.isBalance) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = title != null ? title.hashCode() : 0;
    // Example: a null title with isBalance true gives 31 * 0 + 1 = 1.
    result = 31 * result + (isBalance ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ActionNavigationHomeToBottomSheetTransactionFragment(title=" + title + ", isBalance="
        + isBalance + ")";
  }
}
