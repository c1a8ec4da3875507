/*
 * Launches MainActivity through the login package's Screens helper and checks its first state: the
 * navigation host is on the login destination, and the action bar and the bottom navigation view
 * are both hidden there.
 */
package com.belmelin.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.navigation.fragment.NavHostFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnLoginWithActionBarHidden() {
        MainActivity activity = com.belmelin.reseller.ui.login.Screens.launch();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.navigation_login, host.getNavController().getCurrentDestination().getId());
        assertFalse(activity.getSupportActionBar().isShowing());
        // isShown is false if the view or any parent is not visible, so this holds however the
        // bottom bar is hidden.
        assertFalse(activity.findViewById(R.id.nav_view).isShown());
    }
}
