package com.raldarel.gallery.photomanager;

/** Enqueues a continuation's work; operation reports its state (in progress, then success). */
public final class EnqueueTask implements Runnable {
    /** An operation whose state moves from Defaults.DEFAULT_X (in progress) to DEFAULT_Y (success). */
    public static final class OperationState implements Defaults {
        public volatile OperationResult state = Defaults.DEFAULT_X;
    }

    public final WorkContinuation continuation;
    public final OperationState operation = new OperationState();

    public EnqueueTask(WorkContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void run() {
        // Set before the volatile state write, so a thread that reads DEFAULT_Y also sees enqueued
        // as true.
        this.continuation.enqueued = true;
        this.operation.state = Defaults.DEFAULT_Y;
    }
}
