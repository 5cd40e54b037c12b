package com.google.firebase.perf.metrics;

import android.content.Context;

/**
 * Stand-in for Firebase Performance's app start trace (R8 member names). Nothing is reported:
 * it only keeps the state its callers touch. OooOOo is the first activity's onCreate time (null
 * until one starts), OooOoo0 counts drawn frames, OooOoOO marks a start from the background.
 */
public class AppStartTrace {
    static AppStartTrace instance;
    public Long OooOOo;
    public int OooOoo0;
    public boolean OooOoOO;
    Context appContext;

    /** The single trace. */
    public static synchronized AppStartTrace OooO0OO() {
        if (instance == null) {
            instance = new AppStartTrace();
        }
        return instance;
    }

    /** Registers the trace with the application. */
    public synchronized void OooO0oO(Context context) {
        appContext = context.getApplicationContext();
    }
}
