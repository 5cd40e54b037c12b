/*
 * Holds two fixed thread pools, one for I/O work and one for CPU work, together with a counter, a
 * LocaleHelper and an AssetFileSource that the constructor creates.
 */
package com.raldarel.gallery.photomanager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutors {
    public final LocaleHelper cache;
    public final AssetFileSource pool;
    /**
     * Both pools are built during field initialization, before the constructor body runs.
     */
    public final ExecutorService ioExecutor = createThreadPool(false);
    public final ExecutorService cpuExecutor = createThreadPool(true);

    public final ReusableCounter counter;

    public final int keepAlive;


    public final int maxQueue;


    public final int maxThreads;

    public TaskExecutors(LocaleHelper localeHelper) {
        this.counter = new ReusableCounter();
        this.cache = new LocaleHelper();
        this.pool = new AssetFileSource(11);
        this.maxThreads = 4;
        this.maxQueue = Integer.MAX_VALUE;
        this.keepAlive = 20;
    }

    public static ExecutorService createThreadPool(boolean isCpu) {
        // The pool size is the processor count minus one, clamped to the range 2 to 4: eight cores
        // give min(7,4)=4, and two cores give max(2,1)=2.
        return Executors.newFixedThreadPool(
                Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
                new DaemonThreadFactory(isCpu));
    }
}
