/*
 * Turns per-activity callbacks into one process-wide lifecycle by counting started and resumed
 * activities. The first start or resume raises ON_START or ON_RESUME on the registry, and a count
 * falling back to zero raises ON_STOP or ON_PAUSE. Only the counts are shared; the activities
 * themselves are not kept.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The lifecycle of the whole app process: ON_START when its first screen starts (the app comes to
 * the foreground), ON_STOP when its last started screen stops. {@link #init(Application)} (from
 * MyApplication) hooks it to the activities.
 */
public final class ProcessLifecycleHolder implements Application.ActivityLifecycleCallbacks {
    public static final ProcessLifecycleHolder instance = new ProcessLifecycleHolder();

    public final LifecycleRegistry registry = new LifecycleRegistry();
    private int startedCount;
    private int resumedCount;
    /**
     * Guards init, so repeated calls do not register the callbacks twice, which would count every
     * activity twice.
     */
    private boolean attached;

    private ProcessLifecycleHolder() {
    }

    public static void init(Application application) {
        if (!instance.attached) {
            instance.attached = true;
            application.registerActivityLifecycleCallbacks(instance);
            instance.registry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // For example: A starts (count 1, ON_START), B starts (2, no event), A stops (1), B stops
        // (0, ON_STOP).
        if (++startedCount == 1) {
            registry.handleLifecycleEvent(LifecycleEvent.ON_START);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (++resumedCount == 1) {
            registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The check above zero keeps the count from going negative when a pause has no matching
        // resume, such as a screen resumed before init ran.
        if (resumedCount > 0 && --resumedCount == 0) {
            registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Same guard as for pauses: a stop without a counted start leaves the count at zero and
        // raises no second ON_STOP.
        if (startedCount > 0 && --startedCount == 0) {
            registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
