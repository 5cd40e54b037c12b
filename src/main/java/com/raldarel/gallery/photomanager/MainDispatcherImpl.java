/*
 * Posts coroutine work to a Handler's looper. Each dispatcher is paired with an immediate twin
 * that shares its handler, and it can be asked whether a dispatch is needed before it posts work.
 */
package com.raldarel.gallery.photomanager;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the thread of a Handler (the main thread). Its immediate form runs work at once
 * when already on that thread.
 */
public final class MainDispatcherImpl extends MainDispatcherBase implements DelayedMainDispatcher {
    public final Handler handler;
    public final boolean invokeImmediately;
    public final MainDispatcherImpl immediate;

    public MainDispatcherImpl(Handler handler, boolean invokeImmediately) {
        this.handler = handler;
        this.invokeImmediately = invokeImmediately;
        // An immediate instance is its own twin, so the recursion stops after one level: a
        // non-immediate instance creates exactly one partner.
        this.immediate = invokeImmediately ? this : new MainDispatcherImpl(handler, true);
    }

    @Override
    public void dispatch(ExecutionContext context, Runnable block) {
        this.handler.post(block);
    }

    @Override
    public boolean isDispatchNeeded() {
        // A non-immediate dispatcher always asks for a dispatch; an immediate one only does when
        // called off the handler's looper.
        return !this.invokeImmediately || Looper.myLooper() != this.handler.getLooper();
    }

    @Override
    public void runDelayed(long delayMillis, Runnable block) {
        // The delay is capped at Long.MAX_VALUE / 2, so adding it to the handler's current uptime
        // cannot overflow.
        this.handler.postDelayed(block, Math.min(delayMillis, 4611686018427387903L));
    }

    @Override
    public String toString() {
        return this.invokeImmediately ? "Dispatchers.Main.immediate" : "Dispatchers.Main";
    }
}
