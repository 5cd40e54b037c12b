package com.raldarel.gallery.photomanager;

/**
 * Told of the app's cold start; performance collection is not available here, so it starts nothing.
 */
public final class StartupListener {
    public void onAppColdStart() {
        // Only writes a debug log line under the FirebasePerformance tag; no trace is started.
        android.util.Log.d("FirebasePerformance", "cold start: collection not available");
    }
}
