package com.raldarel.gallery.photomanager;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The one network watcher of the app: the listeners of started image requests are told of
 * connectivity changes while there are any (the caller registers and unregisters the monitor).
 */
public final class RequestTrackerRegistry {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance.
     */
    private static volatile RequestTrackerRegistry instance;
    public final Set requests = new HashSet();
    public boolean monitoring;
    public final Object connectivityMonitor;

    private RequestTrackerRegistry(Context context) {
        connectivityMonitor = new NetworkMonitor(context, isConnected -> {
            ArrayList listeners;
            synchronized (this) {
                // The set is copied under the lock and listeners are called outside it, so a
                // listener may add or remove requests without deadlock or
                // ConcurrentModificationException.
                listeners = new ArrayList(requests);
            }
            for (Object listener : listeners) {
                ((NetworkStateListener) listener).onConnectivityChanged(isConnected);
            }
        });
    }

    public static RequestTrackerRegistry getInstance(Context context) {
        if (instance == null) {
            synchronized (RequestTrackerRegistry.class) {
                if (instance == null) {
                    // The application context keeps no activity alive in the singleton.
                    instance = new RequestTrackerRegistry(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
