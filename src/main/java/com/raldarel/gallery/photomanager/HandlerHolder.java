package com.raldarel.gallery.photomanager;

import android.os.Handler;
import android.os.Looper;

/** Lazily made handler, guarded by lock. */
public final class HandlerHolder {
    public final Object lock = new Object();
    /**
     * Volatile so a handler set under lock is seen by readers that skip the lock.
     */
    public volatile Handler handler;

    /** A handler whose messages are not held back by sync barriers. */
    public static Handler createAsync(Looper looper) {
        // Needs API 28 or later.
        return Handler.createAsync(looper);
    }
}
