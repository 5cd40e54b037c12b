/*
 * Creates non-daemon threads at a fixed priority in the thread group of whoever built the factory.
 * Each thread is named with the factory's prefix plus a per-factory counter that starts at 1.
 */
package com.raldarel.gallery.photomanager;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final String namePrefix;
    public final int priority;
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final ThreadGroup group;

    public NamedThreadFactory2(int priority2, String type) {
        this.priority = priority2;
        this.group = Thread.currentThread().getThreadGroup();
        // Each new factory takes the next value of the shared pool counter, so two factories built
        // with the same type still get different prefixes.
        this.namePrefix = WindowUtils2.startName(type).append(poolNumber.getAndIncrement()).append("-thread-").toString();
    }

    public final Thread newThread(Runnable r) {
        // A stack size of 0 asks for no particular stack size.
        Thread t = new Thread(this.group, r, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
        // A new thread inherits daemon status from the thread that creates it, so the flag is
        // cleared here.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        t.setPriority(this.priority);
        return t;
    }
}
