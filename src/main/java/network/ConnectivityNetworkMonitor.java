/*
 * Reports to a callback whether any network with internet capability is present. The constructor
 * registers a callback for such networks, and shutdown unregisters it. Each available or lost
 * event recomputes the state across all networks and passes it to the listener, even when the
 * result has not changed. isConnected answers the same question on demand.
 */
package network;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

/**
 * Android NetworkMonitor implementation using ConnectivityManager.
 */
@SuppressLint("MissingPermission")
public final class ConnectivityNetworkMonitor implements NetworkMonitor {

    public final ConnectivityManager connectivityManager;
    public final NetworkMonitor.Callback listener;

    /**
     * Created by the field initializer, which runs before the constructor body, so it already
     * exists when the constructor registers it.
     */
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            dispatchState(ConnectivityNetworkMonitor.this, network, true);
        }

        @Override
        public void onLost(Network network) {
            dispatchState(ConnectivityNetworkMonitor.this, network, false);
        }
    };

    /**
     * Reports whether any network has internet, taking the given state for the network that changed.
     */
    public static final void dispatchState(
            final ConnectivityNetworkMonitor monitor,
            final Network changedNetwork,
            final boolean changedNetworkIsConnected
    ) {
        boolean isAnyNetworkConnected = false;
        for (Network network : monitor.connectivityManager.getAllNetworks()) {
            // The changed network uses the state its event reported, and every other network is
            // queried. If the changed network is no longer listed, its flag is not counted. For
            // example, losing Wi-Fi while cellular still has internet capability yields true, and
            // an empty network list yields false.
            boolean connected = network.equals(changedNetwork)
                    ? changedNetworkIsConnected
                    : monitor.hasInternet(network);
            if (connected) {
                isAnyNetworkConnected = true;
                break;
            }
        }
        monitor.listener.onNetworkChanged(isAnyNetworkConnected);
    }

    public ConnectivityNetworkMonitor(final ConnectivityManager connectivityManager, NetworkMonitor.Callback listener) {
        this.connectivityManager = connectivityManager;
        this.listener = listener;
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        connectivityManager.registerNetworkCallback(request, networkCallback);
    }

    public final boolean hasInternet(final Network network) {
        boolean hasInternet = false;
        // Capabilities are null for a network the manager no longer knows, and such a network
        // counts as having no internet.
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
            hasInternet=true;
        return hasInternet;
    }

    @Override
    public boolean isConnected() {
        boolean hasInternet = false;
        for (final Network network : connectivityManager.getAllNetworks()) {
            if (hasInternet(network)) {
                hasInternet = true;
                break;
            }
        }
        return hasInternet;
    }


    @Override
    public void shutdown() {
        // Stops further events from reaching the listener. A second call makes ConnectivityManager
        // throw, because the callback is no longer registered.
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
