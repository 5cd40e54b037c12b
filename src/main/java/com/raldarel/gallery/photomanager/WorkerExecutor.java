package com.raldarel.gallery.photomanager;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Executor that runs tasks on a shared background (disk I/O) pool; kind records its role. */
public final class WorkerExecutor implements Executor {
    /**
     * One pool of four threads is shared by every instance whatever its kind, and further tasks
     * wait in its queue.
     */
    private static final ExecutorService POOL = Executors.newFixedThreadPool(4);
    public final int kind;

    public WorkerExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
