package com.raldarel.gallery.photomanager;

import android.os.Looper;

/**
 * A database reached through its open helper. Work on it must not run on the main thread.
 */
public abstract class Database {
    public SupportDatabaseHelper openHelper;
    /** Set while a suspending (coroutine) transaction is open on this thread. */
    public final ThreadLocal<Integer> suspendingTransactionId = new ThreadLocal<>();

    public SupportDatabaseHelper getOpenHelper() {
        return this.openHelper;
    }

    public void assertNotMainThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void assertNotSuspendingTransaction() {
        if (this.suspendingTransactionId.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
    }
}
