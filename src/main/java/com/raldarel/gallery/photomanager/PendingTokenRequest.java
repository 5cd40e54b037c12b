package com.raldarel.gallery.photomanager;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Topic operations waiting to be synced with the messaging server, and whether a sync runs.
 * There is no server here: a sync ends without sending and leaves the operations queued.
 */
public final class PendingTokenRequest {
    public final Queue<String> pendingStore = new ArrayDeque<>();
    public boolean syncRunning;
    private final ScheduledExecutorService syncExecutor = Executors.newSingleThreadScheduledExecutor();

    /** Runs a sync after delaySeconds. */
    public synchronized void scheduleSync(long delaySeconds) {
        // Set before the task is scheduled, so a sync counts as running from the request until the
        // delayed task clears the flag.
        syncRunning = true;
        syncExecutor.schedule(() -> {
            // Locks the same monitor as scheduleSync, so the flag is only ever written under one
            // lock.
            synchronized (PendingTokenRequest.this) {
                syncRunning = false;
            }
        }, delaySeconds, TimeUnit.SECONDS);
    }
}
