/*
 * Keeps a navigation bar's checked item in step with the NavController: on each destination change
 * it checks every menu item whose id matches the new destination or one of its parent graphs. The
 * bar is held weakly, and once it has been collected the listener unregisters itself on the next
 * change.
 */
package app.photo;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationBarView;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class NavMenuListener implements NavController.OnDestinationChangedListener {
    /**
     * Held weakly so that a registered listener does not keep the bar view alive after its screen
     * is gone.
     */
    public final WeakReference<NavigationBarView> menuRef;
    public final NavController navController;

    public NavMenuListener(WeakReference<NavigationBarView> menuRef, NavController navController) {
        this.menuRef = menuRef;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        NavigationBarView menuHostView = menuRef.get();
        if (menuHostView == null) {
            // The view is gone, so stop listening
            Objects.requireNonNull(navController);
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = menuHostView.getMenu();
        Intrinsics.checkNotNullExpressionValue(menu, "view.menu");
        int menusSize = menu.size();
        for (int index = 0; index < menusSize; index++) {
            MenuItem item = menu.getItem(index);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(index)");
            // Matching by ancestry lets an item whose id is a nested graph stay checked for any
            // screen inside that graph.
            if (NavigationHelper.containsDestination(destination, item.getItemId())) {
                item.setChecked(true);
            }
        }
    }
}
