package com.raldarel.gallery.photomanager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** Tasks of one owner on a TaskRunner; shutdown cancels the ones that have not run. */
public final class TaskQueue {
    public final TaskRunner taskRunner;
    private final List<Future<?>> scheduled = new ArrayList<>();
    private boolean shutdown;

    public TaskQueue(TaskRunner taskRunner) {
        this.taskRunner = taskRunner;
    }

    /** Runs the task once after the delay; ignored after shutdown. */
    public synchronized void schedule(Runnable task, long delayNanos) {
        // After shutdown new tasks are dropped silently, not rejected.
        if (this.shutdown) {
            return;
        }
        this.scheduled.add(this.taskRunner.executor.schedule(task, delayNanos, TimeUnit.NANOSECONDS));
    }

    public synchronized void shutdown() {
        this.shutdown = true;
        for (Future<?> future : this.scheduled) {
            // false lets a task already running finish; only tasks not yet started are stopped.
            future.cancel(false);
        }
        this.scheduled.clear();
    }

    /** Runs the block on the queue now, on a thread named after it. */
    public static void execute(TaskQueue queue, String name, Runnable block) {
        // Delay 0 runs it as soon as the runner's thread is free.
        queue.schedule(new NamedRunnable(name, block), 0L);
    }
}
