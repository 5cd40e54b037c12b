package com.raldarel.gallery.photomanager;

import java.util.concurrent.Executor;

/** Stops a unit of work whose time limit ran out; its work runs on the executor. */
public abstract class TimeLimitHandler implements Anchor {
    /**
     * Subclasses run their work on this executor.
     */
    public final Executor executor;

    public TimeLimitHandler(Executor executor) {
        this.executor = executor;
    }

    /** Stops the work. */
    public abstract void stopWork();
}
