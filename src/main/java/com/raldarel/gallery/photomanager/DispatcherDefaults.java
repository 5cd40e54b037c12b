/*
 * dispatch ignores the context and submits each block to one shared fixed pool; close stops new
 * work with shutdown and lets queued blocks finish.
 */
package com.raldarel.gallery.photomanager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The default dispatcher: a pool of daemon threads, one per processor (at least two). */
public final class DispatcherDefaults extends KeyedResource {
    /**
     * Daemon threads don't keep the process alive; on a one-core device max(2, 1) still gives two
     * workers.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()), runnable -> {
        Thread thread = new Thread(runnable, "DefaultDispatcher-worker");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void dispatch(ExecutionContext context, Runnable block) {
        this.executor.execute(block);
    }

    @Override
    public void close() {
        this.executor.shutdown();
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
