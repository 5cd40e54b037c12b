package com.raldarel.gallery.photomanager;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A database reached through its open helper. Work on it must not run on the main thread.
 */
public abstract class Database {
    public SupportDatabaseHelper openHelper;
    /** Set while a suspending (coroutine) transaction is open on this thread. */
    public final ThreadLocal<Integer> suspendingTransactionId = new ThreadLocal<>();
    /** Held for reading while the database is used, for writing while it is closed. */
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();

    public SupportDatabaseHelper getOpenHelper() {
        return this.openHelper;
    }

    public void assertNotMainThread() {
        // Access from the main thread fails at once instead of risking a blocked UI.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void assertNotSuspendingTransaction() {
        if (this.suspendingTransactionId.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
    }

    public void beginTransaction() {
        assertNotMainThread();
        // Callers pair this with endTransaction and call setTransactionSuccessful in between to
        // commit.
        getOpenHelper().getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getOpenHelper().getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getOpenHelper().getWritableDatabase().endTransaction();
    }

    /** Runs the query on the writable database; the signal may be null. */
    public Cursor query(SimpleQuery query, CancellationSignal signal) {
        assertNotMainThread();
        // Both checks run before the database is opened, so misuse fails without touching it.
        assertNotSuspendingTransaction();
        // Reads also go through the writable database.
        return getOpenHelper().getWritableDatabase().query(query, signal);
    }
}
