/*
 * Ties a network listener to start and stop events through the shared RequestTrackerRegistry for
 * the application context. onStart adds the listener and registers connectivity monitoring if it
 * is not yet active. onStop removes the listener and unregisters monitoring once no listeners
 * remain. Both methods lock the registry, so the listener set and the monitoring flag change
 * together.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;

import java.util.Set;

public final class RequestTrackerLifecycleListener implements LifecycleListener {
    public final Context context;
    public final NetworkStateListener tracker;

    public RequestTrackerLifecycleListener(Context context2, NetworkStateListener requestTrackerSource) {
        // The application context is stored, so every instance looks up the registry with the same
        // app-wide context.
        this.context = context2.getApplicationContext();
        this.tracker = requestTrackerSource;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
        RequestTrackerRegistry instance = RequestTrackerRegistry.getInstance(this.context);
        NetworkStateListener listener = this.tracker;
        synchronized (instance) {
            instance.requests.add(listener);
            if (!instance.monitoring && !instance.requests.isEmpty()) {
                // The flag takes register()'s result, so if registration reports false, monitoring
                // stays off and the next onStart tries again.
                instance.monitoring = ((NetworkMonitor) instance.connectivityMonitor).register();
            }
        }
    }

    @Override
    public final void onStop() {
        RequestTrackerRegistry instance = RequestTrackerRegistry.getInstance(this.context);
        NetworkStateListener listener = this.tracker;
        synchronized (instance) {
            instance.requests.remove(listener);
            // Unregisters only when monitoring is on and this removal emptied the set, so stopping
            // one of two listeners keeps monitoring running.
            if (instance.monitoring && instance.requests.isEmpty()) {
                ((NetworkMonitor) instance.connectivityMonitor).unregister();
                instance.monitoring = false;
            }
        }
    }
}
