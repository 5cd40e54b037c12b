package com.raldarel.gallery.photomanager;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** Reads the device's network state for the work constraints from the connectivity service. */
public final class NetworkStateHelper {
    /** The log level of the network tracker's messages. */
    public static final int defaultState = android.util.Log.DEBUG;

    /**
     * Only static helpers; not meant to be instantiated.
     */
    private NetworkStateHelper() {
    }

    /** The state of the active network: connected, validated, metered, not roaming. */
    public static NetworkState resolveState(ConnectivityManager connectivityManager) {
        Network network = connectivityManager.getActiveNetwork();
        // With no active network or no capabilities, connected, validated and not-roaming are all
        // false.
        NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        boolean connected = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        boolean validated = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        boolean notRoaming = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        // Metered is asked of the connectivity service directly, so it is answered even when there
        // is no active network.
        return new NetworkState(connected, validated, connectivityManager.isActiveNetworkMetered(), notRoaming);
    }
}
