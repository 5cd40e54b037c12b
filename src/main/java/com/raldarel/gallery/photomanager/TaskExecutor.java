package com.raldarel.gallery.photomanager;

import java.util.concurrent.Executor;

/**
 * A scheduling executor whose tasks, once due, run on its delegate executor.
 */
public final class TaskExecutor {
    /**
     * Due tasks run on this executor, not on the scheduling thread.
     */
    public final Executor delegate;

    public TaskExecutor(Executor delegate) {
        this.delegate = delegate;
    }
}
