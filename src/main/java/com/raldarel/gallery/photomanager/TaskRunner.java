package com.raldarel.gallery.photomanager;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/** Runs the tasks of its queues on a pool of daemon threads. */
public final class TaskRunner {
    /**
     * One daemon thread: tasks of every queue run one at a time and never hold the process open.
     */
    public final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, runnable -> {
        Thread thread = new Thread(runnable, "OkHttp TaskRunner");
        thread.setDaemon(true);
        return thread;
    });

    public TaskQueue newQueue() {
        return new TaskQueue(this);
    }
}
