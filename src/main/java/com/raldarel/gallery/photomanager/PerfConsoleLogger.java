package com.raldarel.gallery.photomanager;

/**
 * Console log of the performance metrics.
 */
public final class PerfConsoleLogger {
    public void info(String message) {
        // Logs at info level under the FirebasePerformance tag.
        android.util.Log.i("FirebasePerformance", message);
    }
}
