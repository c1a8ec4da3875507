/*
 * Wires the bottom bar to the nav host's controller, so tapping an item navigates and the
 * selection follows the current destination. The bar is then hidden while the login destination is
 * shown.
 */
package com.belmelin.reseller

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The app's start: a NavHostFragment on the app's graph (start: login) and a bottom navigation. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The cast assumes the nav_host_fragment container holds a NavHostFragment; anything else
        // throws here.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.nav_view)
        NavigationUI.setupWithNavController(bottomNavigation, navHost.navController)
        // Nobody is logged in on the login screen: home, history and profile open after it.
        navHost.navController.addOnDestinationChangedListener { _, destination, _ ->
            bottomNavigation.visibility = if (destination.id == R.id.navigation_login) View.GONE else View.VISIBLE
        }
    }
}
