/*
 * Creates threads that all carry the given name and run at maximum priority, for any API that
 * accepts a ThreadFactory.
 */
package com.raldarel.gallery.photomanager;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.name);
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
