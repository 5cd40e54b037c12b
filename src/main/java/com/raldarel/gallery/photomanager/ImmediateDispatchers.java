/*
 * A shared instance sends every dispatched block to one daemon thread, so blocks run one at a time
 * in submission order and never keep the process alive.
 */
package com.raldarel.gallery.photomanager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The dispatcher of delayed work: one daemon thread that runs the blocks in order. */
public final class ImmediateDispatchers extends KeyedResource {
    public static final ImmediateDispatchers instance = new ImmediateDispatchers();

    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "kotlinx.coroutines.DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void dispatch(ExecutionContext context, Runnable block) {
        // The context argument is ignored, and after close this call throws
        // RejectedExecutionException.
        this.executor.execute(block);
    }

    @Override
    public void close() {
        // shutdown lets queued blocks finish but accepts no new ones.
        this.executor.shutdown();
    }
}
