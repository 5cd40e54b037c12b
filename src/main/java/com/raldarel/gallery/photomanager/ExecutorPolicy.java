package com.raldarel.gallery.photomanager;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/** What the font loading pool does with a task it cannot take: runs it on the caller's thread. */
public final class ExecutorPolicy implements RejectedExecutionHandler {
    @Override
    public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
        // Before shutdown, a rejected task runs on the submitting thread; after shutdown it is
        // dropped.
        if (!executor.isShutdown()) {
            task.run();
        }
    }
}
