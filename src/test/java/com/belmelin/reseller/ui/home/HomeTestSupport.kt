/*
 * Prepares Home without the login form. openHome starts a StandInServer and signs in through
 * ApiClient.SERVER_API, filling the LoginResponse, UserProfile and AppConfig singletons. It then
 * builds MainActivity and navigates to Home. Subclasses call openHome first, because nav, view,
 * waitFor and clickRow all read the activity it sets. The server answers on other threads, so
 * waits loop the main looper repeatedly instead of idling once.
 */
package com.belmelin.reseller.ui.home

import android.os.Looper
import java.time.Duration
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.model.ApiClient
import app.model.AppConfig
import app.model.LoginResponse
import app.model.SharedPrefs
import app.model.UserProfile
import com.belmelin.reseller.MainActivity
import com.belmelin.reseller.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** Signs in against the stand-in through the API, starts MainActivity and opens Home, as after a login. */
abstract class HomeTestSupport {
    /**
     * Both are set by openHome; reading either before it runs throws, since they are lateinit.
     */
    lateinit var server: StandInServer
    lateinit var activity: MainActivity

    fun openHome(username: String, password: String, version: String? = null) {
        server = StandInServer.start()
        val api = ApiClient.SERVER_API
        val session = runBlocking {
            LoginResponse.instance = api.login("dev-1", "fcm-1", username, password, "880", null, "1.0").body()
            UserProfile.instance = api.getReseller("dev-1", "Robolectric", "fcm-1").body()
            // The version override is applied to the loaded config before any screen reads it;
            // this is how a test forces the update dialog.
            AppConfig.instance = api.loadController().body()!!.also { if (version != null) it.app_version = version }
            // The block hands back the login so it can be restored once the activity has started.
            LoginResponse.instance
        }
        // A device that already has its FCM token: the login screen asks Firebase for none.
        SharedPrefs.save_string("FCM_TOKEN", "fcm-1", ApplicationProvider.getApplicationContext())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        LoginResponse.instance = session // the login screen cleared it: no session was saved
        // Navigating straight to Home skips the login screen's own flow, relying on the singletons
        // filled above.
        nav().navigate(R.id.navigation_home)
        idle()
    }

    fun nav(): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    /** Runs the main looper, frames included (the clock moves on a little). */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Loops the main looper (the server answers on other threads) until the condition holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        // 200 rounds of a 50 ms looper advance plus a 20 ms sleep allow about four seconds of real
        // time and ten seconds of looper time before the test fails.
        repeat(200) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** Clicks the row of a list whose subtree shows the text. */
    fun clickRow(list: RecyclerView, text: String) {
        waitFor("row $text") { rowWith(list, text) != null }
        // The row is looked up again after the wait because the match found while waiting is not
        // kept.
        rowWith(list, text)!!.performClick()
        idle()
    }

    /**
     * Only children the list has laid out are searched, so a row scrolled out of view is not
     * found.
     */
    private fun rowWith(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull {
            val found = ArrayList<View>()
            // FIND_VIEWS_WITH_TEXT matches any view in the row whose text contains the given text,
            // ignoring case.
            it.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
            found.isNotEmpty()
        }
}
