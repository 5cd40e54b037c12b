package com.raldarel.gallery.photomanager;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs its tasks one after another on a backing executor; each task, wrapped in
 * DelayedFocusRunnable kind 10, calls finishTask under the lock to start the next.
 */
public final class TaskCompletion implements Executor {
    public final Object lock = new Object();
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public TaskCompletion(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (this.lock) {
            this.tasks.add(new DelayedFocusRunnable(10, command, this));
            // A task starts here only when none is active; otherwise the running task's wrapper
            // starts the next.
            if (this.active == null) {
                finishTask();
            }
        }
    }

    /** Starts the next queued task, if any; called with the lock held. */
    public void finishTask() {
        // Leaving active null on an empty queue lets the next execute call start work again.
        this.active = this.tasks.poll();
        if (this.active != null) {
            this.executor.execute(this.active);
        }
    }
}
