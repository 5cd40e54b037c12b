package com.raldarel.gallery.photomanager;

import java.util.ArrayList;
import java.util.List;

/** A job that runs its completion handlers once, when it completes. */
public abstract class JobCore extends BaseContextElement implements JobHandle {
    private final List<CompletionCallback> handlers = new ArrayList<>();
    private boolean completed;

    public JobCore() {
        super(SharedKeys.JOB_KEY);
    }

    /**
     * Registers the handler. On a completed job it runs at once when invokeImmediately is set and
     * is not kept.
     */
    public Disposable invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, CompletionCallback handler) {
        synchronized (this.handlers) {
            // Checking and adding under one lock means a handler is either run by complete() or
            // handled below, never lost.
            if (!this.completed) {
                this.handlers.add(handler);
                // Disposing after completion does nothing, since complete() already cleared the
                // list.
                return () -> {
                    synchronized (this.handlers) {
                        this.handlers.remove(handler);
                    }
                };
            }
        }
        // Runs outside the lock, so the handler does not hold it.
        if (invokeImmediately) {
            handler.onCompleted();
        }
        return () -> {
        };
    }

    /** Completes the job; false when it had completed already. */
    public boolean complete() {
        List<CompletionCallback> toRun;
        synchronized (this.handlers) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            // Copied and cleared under the lock and run outside it, so handlers may register or
            // dispose without changing the list being walked.
            toRun = new ArrayList<>(this.handlers);
            this.handlers.clear();
        }
        for (CompletionCallback handler : toRun) {
            handler.onCompleted();
        }
        return true;
    }
}
