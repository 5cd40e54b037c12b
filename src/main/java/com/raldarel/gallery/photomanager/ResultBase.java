package com.raldarel.gallery.photomanager;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** A completion that failed with a cause; handled records whether the cause was dealt with. */
public class ResultBase {
    /**
     * Changes _handled atomically without a lock; the name string must match the volatile int
     * field below.
     */
    public static final AtomicIntegerFieldUpdater handledUpdater = AtomicIntegerFieldUpdater.newUpdater(ResultBase.class, "_handled");
    public final Throwable cause;
    private volatile int _handled;

    public ResultBase(boolean handled, Throwable cause) {
        this.cause = cause;
        // Stored as 1 or 0 because the field updater only works on ints.
        this._handled = handled ? 1 : 0;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + this.cause + "]";
    }
}
