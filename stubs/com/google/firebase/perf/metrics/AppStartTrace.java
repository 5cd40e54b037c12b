package com.google.firebase.perf.metrics;

import android.content.Context;

/**
 * Stand-in for Firebase Performance's app start trace. Nothing is reported: it only keeps the
 * state its callers touch. onCreateTime is the first activity's onCreate time (null until one
 * starts), drawnFrameCount counts drawn frames, isStartedFromBackground marks a start from the
 * background.
 */
public class AppStartTrace {
    static AppStartTrace instance;
    public Long onCreateTime;
    public int drawnFrameCount;
    public boolean isStartedFromBackground;
    Context appContext;

    /** The single trace. */
    public static synchronized AppStartTrace getInstance() {
        if (instance == null) {
            instance = new AppStartTrace();
        }
        return instance;
    }

    /** Registers the trace with the application. */
    public synchronized void registerActivityLifecycleCallbacks(Context context) {
        appContext = context.getApplicationContext();
    }
}
