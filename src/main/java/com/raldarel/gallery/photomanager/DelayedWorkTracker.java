package com.raldarel.gallery.photomanager;

/**
 * Hands delayed work to the processor once its delay is over (DelayedFocusRunnable kind 8).
 */
public final class DelayedWorkTracker {
    /**
     * Log tag carrying WorkLogger's shared prefix.
     */
    public static final String TAG = WorkLogger.tagWithPrefix("DelayedWorkTracker");
    public final WorkProcessor processor;

    public DelayedWorkTracker(WorkProcessor processor) {
        this.processor = processor;
    }
}
