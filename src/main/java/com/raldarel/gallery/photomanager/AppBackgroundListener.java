/*
 * Reacts to the app switching between background and foreground by walking every AppStateStore
 * while holding AppStateStore.LOCK. Stores whose autoManagementEnabled flag is false are skipped.
 * For each remaining store it visits every registered background listener's delegate store, and
 * only a change to the foreground makes that delegate's heartbeat controller flush its heartbeats.
 */
package com.raldarel.gallery.photomanager;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class AppBackgroundListener
implements BackgroundDetector.BackgroundStateChangeListener {

    public static final AtomicReference cachedValue = new AtomicReference<>();

    @Override
    public final void onBackgroundStateChanged(boolean bl) {
        synchronized (AppStateStore.LOCK) {
            // Iterates a snapshot of the registered stores rather than the live values view.
            ArrayList arrayList = new ArrayList(AppStateStore.INSTANCES.values());
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                AppStateStore store = (AppStateStore) iterator.next();
                if (!store.autoManagementEnabled.get()) continue;
                Iterator iterator2 = store.backgroundListeners.iterator();
                while (iterator2.hasNext()) {
                    AppStateStore appStateStore = ((StateHolder3) iterator2.next()).delegate;
                    // For a background change the delegate is only dereferenced and the loop moves
                    // on, so no work is triggered.
                    if (bl) {
                        appStateStore.getClass();
                        continue;
                    }
                    // Back in the foreground: let the heartbeat controller do its work
                    ((HeartBeatManager) appStateStore.heartBeatController.get()).flushHeartBeats();
                }
            }
        }
    }
}
