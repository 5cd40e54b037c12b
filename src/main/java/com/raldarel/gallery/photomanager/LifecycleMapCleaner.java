/*
 * Removes its lifecycle key from the owner's store map when that lifecycle is destroyed. Start and
 * stop events are ignored.
 */
package com.raldarel.gallery.photomanager;

import java.util.Map;

public final class LifecycleMapCleaner implements LifecycleListener {
    public final ConnectivityManagerProvider owner;
    public final Lifecycle key;

    public LifecycleMapCleaner(ConnectivityManagerProvider owner, Lifecycle key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        ((Map) owner.store).remove(key);
    }
}
