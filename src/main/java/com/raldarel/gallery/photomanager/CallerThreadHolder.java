/*
 * Gives each thread its own CallerContext: getCurrent returns the one stored in the shared
 * ThreadLocal, or on first call creates a ThreadCallerContext for the current thread and stores
 * it.
 */
package com.raldarel.gallery.photomanager;

public abstract class CallerThreadHolder {
    public static final ThreadLocal threadLocal = new ThreadLocal<>();

    public static CallerContext getCurrent() {
        ThreadLocal local = threadLocal;
        CallerContext callerContext = (CallerContext) local.get();
        if (callerContext != null) {
            return callerContext;
        }
        CallerContext threadCallerContext = new ThreadCallerContext(Thread.currentThread());
        local.set(threadCallerContext);
        return threadCallerContext;
    }
}
