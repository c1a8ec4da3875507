package network;

/**
 * Observes network connectivity.
 */
public interface NetworkMonitor {

    /**
     * Check if the network is currently available.
     */
    boolean isConnected();

    /**
     * Stop monitoring and clean up resources.
     */
    void shutdown();

    interface Callback {
        /**
         * ConnectivityNetworkMonitor passes true when at least one network has internet and false
         * when none does.
         */
        void onNetworkChanged(boolean connected);
    }
}
