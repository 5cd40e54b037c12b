/*
 * Keeps per-event-type maps from subscribers to the executors that deliver to them; subscribe
 * files a RequestTracker under RadixChecker's key while holding the bus's monitor.
 */
package com.raldarel.gallery.photomanager;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class EventBus implements Subscriber, Publisher {
    public final HashMap handlers = new HashMap();
    public ArrayDeque queue = new ArrayDeque();
    public final Executor executor;

    public EventBus(Executor executor) {
        this.executor = executor;
    }

    public final void subscribe(Executor executor, RequestTracker requestTracker) {
        synchronized (this) {
            // getClass throws NullPointerException on a null executor before anything is
            // registered.
            executor.getClass();
            if (!this.handlers.containsKey(RadixChecker.class)) {
                this.handlers.put(RadixChecker.class, new ConcurrentHashMap());
            }
            ((ConcurrentHashMap) this.handlers.get(RadixChecker.class)).put(requestTracker, executor);
        }
    }
}
