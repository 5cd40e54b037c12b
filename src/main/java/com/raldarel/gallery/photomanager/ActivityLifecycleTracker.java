/*
 * Announces the app's cold start exactly once. It is registered for activity lifecycle callbacks,
 * and only resume does anything. The first resume sets started and tells every listener added up
 * to then. Later resumes return early, so a listener added after that point is never called. It is
 * a lazily created singleton, and its listener list is guarded by the instance's monitor.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities and tells its listeners of the cold start (the first activity
 * resumed).
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static ActivityLifecycleTracker instance;
    public boolean registered;
    private boolean started;
    private final List<StartupListener> listeners = new ArrayList<>();

    /**
     * Synchronized on the class so two threads asking at once share a single instance.
     */
    public static synchronized ActivityLifecycleTracker getInstance() {
        if (instance == null) {
            instance = new ActivityLifecycleTracker();
        }
        return instance;
    }

    public synchronized void addListener(StartupListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        List<StartupListener> toTell;
        // The check-and-set of started and the copy of the list happen together under the lock, so
        // two racing resumes cannot both fire.
        synchronized (this) {
            if (started) {
                return;
            }
            started = true;
            // Listeners are called from a copy and outside the lock. A listener may add another
            // listener without disturbing the iteration, and slow listener code does not hold the
            // monitor.
            toTell = new ArrayList<>(listeners);
        }
        for (StartupListener listener : toTell) {
            listener.onAppColdStart();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
