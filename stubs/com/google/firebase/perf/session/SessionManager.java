package com.google.firebase.perf.session;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Firebase Performance's session manager. No gauges (cpu, memory) are collected or
 * sent; the calls only log.
 */
public class SessionManager {
    static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }

    public void initializeGaugeCollection() {
        Log.d("SessionManager", "gauge collection not available");
    }

    /** Starts gauge collection for a session. */
    public static void startCollectingGauges(SessionManager manager, Context context, Object session) {
        Log.d("SessionManager", "gauges not collected for " + session);
    }
}
