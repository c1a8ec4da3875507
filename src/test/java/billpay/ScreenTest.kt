/*
 * Base class for the screen tests. Before each test it starts a fresh server, brings up Firebase
 * and MainActivity, and signs shop01 in by filling LoginResponse and UserProfile directly from the
 * API. After each test it tears the activity down and clears both. The helpers drive navigation
 * and the main looper, and waitFor keeps idling until a condition set by a network reply holds.
 */
package billpay

import android.os.Bundle
import android.os.Looper
import java.time.Duration
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.model.ApiClient
import app.model.LoginResponse
import app.model.UserProfile
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.belmelin.reseller.MainActivity
import com.belmelin.reseller.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import server.StandInServer

/** Stand-in server, a signed-in reseller (shop01, PIN 1234) and MainActivity for the screen tests. */
abstract class ScreenTest {
    lateinit var server: StandInServer
    lateinit var controller: ActivityController<MainActivity>
    val api get() = ApiClient.SERVER_API

    @Before
    fun startApp() {
        server = StandInServer.start()
        // The host's part: Android starts the manifest's FirebaseInitProvider before the app, Robolectric doesn't.
        if (FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.belmelin.reseller.firebaseinitprovider")
        }
        // setup() takes the activity through create, start and resume, so its first screen is
        // already showing.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Signed in after the login screen has read its (empty) saved session.
        runBlocking {
            LoginResponse.instance = api.login("dev-1", "fcm-1", "shop01", "shop12345", "880", null, "1.0").body()
            UserProfile.instance = api.getReseller(null, null, null).body()
        }
    }

    @After
    fun stopApp() {
        controller.pause().stop().destroy()
        // Clearing both instances keeps one test's session from leaking into the next.
        LoginResponse.instance = null
        UserProfile.instance = null
    }

    val nav: NavController
        get() = (controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** Opens a destination as the app's own navigation does, and returns its fragment. */
    fun <T : Fragment> open(destination: Int, args: Bundle? = null): T {
        nav.navigate(destination, args)
        idle()
        // Navigation commits its fragment change through the main looper, so the looper is idled
        // before the new fragment is read.
        return current()
    }

    /**
     * The last child of the nav host's fragment manager is the destination now shown. The cast is
     * unchecked, so a wrong T fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> current(): T =
        (controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.last() as T

    /**
     * Advances the main looper by 50 ms of simulated time and runs whatever falls due.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Loops the main looper until the condition holds (network replies arrive on other threads). */
    fun waitFor(what: String, condition: () -> Boolean) {
        // At most 1000 rounds, each idling the looper and then sleeping 20 ms of real time, which
        // is about 20 s of sleep before the test fails.
        repeat(1000) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("Timed out waiting for $what")
    }

    /**
     * Checks for null first, since no toast may have been shown yet.
     */
    fun toastShown(text: String) = ShadowToast.getLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(text)
}
