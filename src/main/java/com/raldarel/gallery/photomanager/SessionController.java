package com.raldarel.gallery.photomanager;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Crash-report controller: keeps the current session and runs its work on one background thread.
 */
public class SessionController {
    /**
     * A single thread, so session work runs in the order it was submitted.
     */
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Volatile, so a thread reading it sees the latest session.
     */
    public volatile String currentSessionId;
    /** Marker file that exists while a session runs, so a crash leaves it behind. */
    public JsonReaderOptions sessionMarker;
    public ReportingCoordinator reportingCoordinator;
    /** Set once the reports left from earlier runs were sent or dropped. */
    public final TaskCompletionSource unsentReportsHandled = new TaskCompletionSource();

    /** Hands the app-exception events of stored reports to analytics (the stand-in only logs them). */
    public static void logAnalyticsAppExceptionEvents(SessionController controller) {
        // Only logs, and reads the session id directly rather than on the worker.
        android.util.Log.d("FirebaseCrashlytics", "Logging app exception events for session " + controller.currentSessionId);
    }
    /** The native crash reporter (a NativeCrashSource). */
    public Object nativeComponent;
}
