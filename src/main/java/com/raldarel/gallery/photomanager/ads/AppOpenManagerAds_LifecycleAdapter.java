/*
 * Delivers lifecycle events to AppOpenManagerAds. Only ON_START is handled, and it calls onStart
 * at most once for each tracker that is passed in.
 */
package com.raldarel.gallery.photomanager.ads;

import com.raldarel.gallery.photomanager.LifecycleEvent;
import com.raldarel.gallery.photomanager.LifecycleHost;
import com.raldarel.gallery.photomanager.MethodCallsTracker;

import java.util.HashMap;

public class AppOpenManagerAds_LifecycleAdapter {
    final AppOpenManagerAds mReceiver;

    public AppOpenManagerAds_LifecycleAdapter(AppOpenManagerAds receiver) {
        this.mReceiver = receiver;
    }

    public void callMethods(LifecycleHost owner, LifecycleEvent event, boolean onAny, MethodCallsTracker logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // The receiver has no handler for every event, so any-event dispatch does nothing.
            return;
        }
        if (event == LifecycleEvent.ON_START) {
            if (hasLogger) {
                // Skip the call if the tracker has already seen onStart for this event
                HashMap map = logger.calledMethods;
                Integer mask = (Integer) map.get("onStart");
                // Bit 1 marks that onStart was called. With no entry, previous is 0, the entry
                // becomes 1 and the call runs; a second dispatch reads 1 and returns.
                int previous = mask != null ? mask : 0;
                boolean alreadyCalled = (previous & 1) != 0;
                map.put("onStart", previous | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            mReceiver.onStart();
        }
    }
}
