package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Watches the default network through ConnectivityManager and tells its listener, on the main
 * thread, when it comes up or goes away. (R8 merged other roles under this name; their members
 * are added beside these.)
 */
public final class NetworkMonitor {
    private ConnectivityManager connectivityManager;
    private NetworkStateListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // The system calls back on its own thread; posting moves the listener call onto the
            // main thread.
            mainHandler.post(() -> listener.onConnectivityChanged(true));
        }

        @Override
        public void onLost(Network network) {
            mainHandler.post(() -> listener.onConnectivityChanged(false));
        }
    };

    public NetworkMonitor(Context context, NetworkStateListener listener) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.listener = listener;
    }

    /** Starts watching; false when the system refused the callback. */
    public final boolean register() {
        try {
            // Follows the default network only, not every network the device has.
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
            return true;
        } catch (RuntimeException e) {
            Log.w("ConnectivityMonitor", "Failed to register callback", e);
            return false;
        }
    }

    /**
     * Call only after a successful register: unregistering a callback that was never registered
     * throws IllegalArgumentException.
     */
    public final void unregister() {
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
