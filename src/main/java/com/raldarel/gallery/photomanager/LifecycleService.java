/*
 * Service that reports its own callbacks to a lifecycle registry so observers can follow its
 * state. Creation, start, binding and destruction each push the matching event, and each event is
 * sent before the platform callback runs.
 */
package com.raldarel.gallery.photomanager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class LifecycleService extends Service implements LifecycleHolder {
    public final LinkedNode lifecycleRegistry = new LinkedNode(this);

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleRegistry.registry;
    }

    @Override
    public void onCreate() {
        // The event goes out before super.onCreate runs.
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
        super.onCreate();
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START);
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The platform default forwards to onStart, which is how a started service still emits
        // ON_START.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        LinkedNode linkedNode = lifecycleRegistry;
        linkedNode.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        // ON_STOP is sent before ON_DESTROY, and both are sent before super.onDestroy.
        linkedNode.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        NullChecks.checkNotNullParameter(intent, "intent");
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START);
        // Binding emits ON_START but returns no binder.
        return null;
    }
}
