package com.raldarel.gallery.photomanager;

/**
 * State of a future that was cancelled.
 */
public final class CancelledState {
    /**
     * True when cancel was asked to interrupt a running task.
     */
    public final boolean mayInterruptIfRunning;

    public CancelledState(boolean mayInterruptIfRunning) {
        this.mayInterruptIfRunning = mayInterruptIfRunning;
    }
}
