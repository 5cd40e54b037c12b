/*
 * Runs work on the Android main thread through a lazily created process-wide singleton, whose post
 * method builds an asynchronous main-looper Handler on first use and posts each runnable to it.
 */
package com.raldarel.gallery.photomanager;

import android.os.Looper;

public final class MainThreadExecutor extends BaseExecutor {
    /**
     * Volatile so the unlocked first check in getINSTANCE sees a fully built instance.
     */
    public static volatile MainThreadExecutor INSTANCE;
    public static final WorkerExecutor WORKER_EXECUTOR = new WorkerExecutor(1);

    public final HandlerHolder mainHandlerHolder = new HandlerHolder();

    public static MainThreadExecutor getINSTANCE() {
        if (INSTANCE != null) {
            return INSTANCE;
        }
        synchronized (MainThreadExecutor.class) {
            if (INSTANCE == null) {
                INSTANCE = new MainThreadExecutor();
            }
        }
        return INSTANCE;
    }

    public final void post(Runnable runnable) {
        HandlerHolder handlerHolder = this.mainHandlerHolder;
        if (handlerHolder.handler == null) {
            synchronized (handlerHolder.lock) {
                // Rechecked inside the lock so two threads racing past the first check create only
                // one Handler.
                if (handlerHolder.handler == null) {
                    handlerHolder.handler = HandlerHolder.createAsync(Looper.getMainLooper());
                }
            }
        }
        handlerHolder.handler.post(runnable);
    }
}
