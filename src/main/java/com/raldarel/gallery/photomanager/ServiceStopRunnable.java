/*
 * Task that logs a debug line and then stops the service it was built with, if that service has
 * not yet been garbage-collected.
 */
package com.raldarel.gallery.photomanager;

import android.app.Service;

import java.lang.ref.WeakReference;

public final class ServiceStopRunnable extends OneSignalInitTask {
    /**
     * A weak reference, so a pending task does not by itself keep the service reachable.
     */
    public final WeakReference<Service> serviceRef;

    public ServiceStopRunnable(Service service) {
        super(1);
        this.serviceRef = new WeakReference<>(service);
    }

    @Override
    public final void runTask() {
        com.onesignal.OneSignalSdk.Log(LogLevel.DEBUG, "LegacySyncRunnable:Stopped", null);
        if (this.serviceRef.get() != null) {
            this.serviceRef.get().stopSelf();
        }
    }
}
