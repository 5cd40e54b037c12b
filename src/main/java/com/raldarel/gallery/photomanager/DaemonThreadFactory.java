package com.raldarel.gallery.photomanager;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes numbered daemon threads for the cpu pool or the io pool of TaskExecutors. */
public final class DaemonThreadFactory implements ThreadFactory {
    public final boolean isCpu;
    public final AtomicInteger count = new AtomicInteger();

    public DaemonThreadFactory(boolean isCpu) {
        this.isCpu = isCpu;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Names run io-1, io-2 and so on. The atomic counter gives distinct numbers to threads
        // made at the same time.
        Thread thread = new Thread(runnable, (isCpu ? "cpu-" : "io-") + count.incrementAndGet());
        // Daemon threads do not keep the process's JVM from exiting.
        thread.setDaemon(true);
        return thread;
    }
}
