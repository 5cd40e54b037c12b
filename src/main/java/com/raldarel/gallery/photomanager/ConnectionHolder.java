package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Tracks the network state for the work constraints: while receiving, a default-network callback
 * ({@link NetworkCallbackHandler} kind 0) recomputes the state on each change.
 */
public final class ConnectionHolder extends StateTracker {
    public final ConnectivityManager connectivityManager;
    /**
     * One callback instance, so stopReceiving unregisters exactly what startReceiving registered.
     */
    private final NetworkCallbackHandler callback = new NetworkCallbackHandler(this, 0);

    public ConnectionHolder(Context context, Object taskExecutor) {
        super(context, taskExecutor);
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Keeps the newly read state. */
    public void update(NetworkState networkState) {
        this.state = networkState;
    }

    @Override
    public void startReceiving() {
        // The state is read before registering, so it is current even before the callback first
        // fires.
        update(NetworkStateHelper.resolveState(connectivityManager));
        // The default-network callback API needs API 24. Older levels use ConstraintTrackerLegacy.
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    @Override
    public void stopReceiving() {
        connectivityManager.unregisterNetworkCallback(callback);
    }
}
