package com.raldarel.gallery.photomanager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;

/** Runs the push SDK's pending tasks on one executor; lastTaskId is the id of the newest task. */
public final class PendingTaskTracker {
    /**
     * Atomic, so threads can hand out and read task ids without a lock. It starts at 0.
     */
    public final AtomicLong lastTaskId = new AtomicLong();
    public final ExecutorService executor;

    public PendingTaskTracker(ExecutorService executor) {
        this.executor = executor;
    }
}
