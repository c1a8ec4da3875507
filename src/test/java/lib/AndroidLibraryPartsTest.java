/*
 * Robolectric tests that drive project classes built on Android and AndroidX APIs against shadowed
 * framework services. The network test fills a shadowed ConnectivityManager with one
 * internet-capable network and replays its loss and return through the callbacks the monitor
 * registered. The binder test writes a sign-in request into a parcel, sends it through transact
 * and then idles the main looper so the posted response lands. The slider test binds two slides to
 * one view holder, and the navigation test builds a graph with one child destination and feeds it
 * to the menu listener.
 */
package lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavigatorProvider;
import androidx.test.core.app.ApplicationProvider;
import app.photo.NavMenuListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import connection.SignInServiceConnection;
import imageslider.ImageSlideModel;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import network.ConnectivityNetworkMonitor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import signin.SignInRequest;
import signin.SignInService;
import ui.slider.ImageSliderAdapter;

@RunWith(RobolectricTestRunner.class)
public class AndroidLibraryPartsTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void monitorReportsConnectivityFromTheManagersNetworks() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager shadow = shadowOf(manager);
        // Empties the shadow's network list so the monitor's first check starts from no networks
        // at all.
        shadow.clearAllNetworks();
        List<Boolean> reports = new ArrayList<>();
        // The monitor gets the list's add method as its listener, so every report it makes is
        // appended in order and checked at the end.
        ConnectivityNetworkMonitor monitor = new ConnectivityNetworkMonitor(manager, reports::add);
        assertFalse(monitor.isConnected());

        Network network = ShadowNetwork.newInstance(7);
        shadow.addNetwork(network, null);
        // The network was added with null NetworkInfo; only these capabilities, holding
        // NET_CAPABILITY_INTERNET, are expected to make it count as connected.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadow.setNetworkCapabilities(network, capabilities);
        // No callback has fired since the last check, so this passing shows isConnected asks the
        // manager at call time rather than relying on callback state.
        assertTrue(monitor.isConnected());

        // These are the callbacks the monitor registered; each lost-then-available pair must reach
        // the listener as false, then true.
        for (ConnectivityManager.NetworkCallback callback : shadow.getNetworkCallbacks()) {
            callback.onLost(network);
            callback.onAvailable(network);
        }
        assertEquals(List.of(false, true), reports);
        monitor.shutdown();
        // After shutdown the shadow must hold no registered callbacks.
        assertTrue(shadow.getNetworkCallbacks().isEmpty());
    }

    @Test
    public void binderAnswersCode8OnItsHandlerAndRefusesAnotherDescriptor() throws Exception {
        // Robolectric runs messages posted to the main looper only when the test idles it, which
        // lets the test see the response before and after delivery.
        SignInServiceConnection connection = new SignInServiceConnection(new Handler(Looper.getMainLooper()));
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(SignInService.DESCRIPTOR);
        // The 1 written before the request marks it as present in the parcel.
        data.writeInt(1);
        new SignInRequest(4).writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        assertTrue(connection.transact(8, data, reply, 0));
        // Throws if an exception was written into the reply, so passing it means the code-8 call
        // succeeded.
        reply.readException();
        // Still null right after transact: the response is only stored once the handler's message
        // runs.
        assertNull(connection.response);
        shadowOf(Looper.getMainLooper()).idle();
        // The status 4 written into the request is read back from response, so the unparceled
        // request becomes the stored response.
        assertEquals(4, connection.response.status);

        // Code 2 with a valid token is not handled, so transact returns false.
        assertFalse(connection.transact(2, tokenOnly(SignInService.DESCRIPTOR), Parcel.obtain(), 0));
        Parcel refused = Parcel.obtain();
        // With the right code but another interface token, transact does not throw; the refusal is
        // written into the reply as a SecurityException, which readException rethrows.
        connection.transact(8, tokenOnly("some.other.Interface"), refused, 0);
        try {
            refused.readException();
            fail();
        } catch (SecurityException expected) {
        }
    }

    /**
     * A parcel with only an interface token and no payload, for the calls that are expected to be
     * turned away.
     */
    private static Parcel tokenOnly(String descriptor) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    @Test
    public void slideAdapterBindsATitleAndHidesAnEmptyOne() {
        ImageSliderAdapter adapter = new ImageSliderAdapter();
        adapter.items.add(new ImageSlideModel("http://127.0.0.1:1/one.png", "Offer"));
        adapter.items.add(new ImageSlideModel("http://127.0.0.1:1/two.png", ""));
        // A bare FrameLayout serves as the parent the holder is created for, with view type 0.
        ImageSliderAdapter.SlideViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.binding.textTitle.getVisibility());
        assertEquals("Offer", holder.binding.textTitle.getText().toString());
        // Binding the same holder to the empty-titled slide must hide the title the first bind
        // showed, so each bind has to set visibility again.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.binding.textTitle.getVisibility());
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void navMenuListenerChecksTheItemOfTheDestinationsParent() {
        // BottomNavigationView needs a MaterialComponents theme, hence the themed context wrapper.
        BottomNavigationView bar = new BottomNavigationView(new ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light));
        bar.getMenu().add(0, 1, 0, "one");
        // Item id 100 matches the graph's id, while no item has the leaf's id 200.
        bar.getMenu().add(0, 100, 0, "graph");
        NavGraph graph = new NavGraph(new NavGraphNavigator(new NavigatorProvider()));
        graph.setId(100);
        NavDestination leaf = new NavDestination("fragment");
        leaf.setId(200);
        // Adding the leaf makes the graph its parent, the destination whose id the listener is
        // expected to match.
        graph.addDestination(leaf);
        NavController controller = new NavController(context);
        assertFalse(bar.getMenu().findItem(100).isChecked());
        // The listener is called by hand with the leaf and no arguments; the controller never
        // receives the graph, so only the leaf's parent link can lead to item 100.
        new NavMenuListener(new WeakReference<NavigationBarView>(bar), controller).onDestinationChanged(controller, leaf, null);
        assertTrue(bar.getMenu().findItem(100).isChecked());
        // Only the parent's item ends up checked.
        assertFalse(bar.getMenu().findItem(1).isChecked());
    }
}
