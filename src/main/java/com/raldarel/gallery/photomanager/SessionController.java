package com.raldarel.gallery.photomanager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Crash-report controller: keeps the current session and runs its work on one background thread.
 */
public class SessionController {
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    public volatile String currentSessionId;
    /** Marker file that exists while a session runs, so a crash leaves it behind. */
    public JsonReaderOptions sessionMarker;
    public ReportingCoordinator reportingCoordinator;
    /** The native crash reporter (a NativeCrashSource). */
    public Object nativeComponent;
}
