package com.raldarel.gallery.photomanager;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A value that can be taken over from another future: while it waits, pendingTask holds the
 * ValueNotifyTask that copies the other future's outcome in; afterwards it holds the outcome.
 */
public class LazyValueHolder {
    /**
     * This lets pendingTask be compared and set without a lock. The updater requires the field to
     * stay volatile.
     */
    public static final AtomicReferenceFieldUpdater<LazyValueHolder, Object> updater =
            AtomicReferenceFieldUpdater.newUpdater(LazyValueHolder.class, Object.class, "pendingTask");

    public volatile Object pendingTask;

    /** The outcome of a done future: its value, or the Throwable it failed or was cancelled with. */
    public static Object resolveValue(ValueCallback future) {
        try {
            // get blocks if the future is not done yet.
            return future.get();
        } catch (ExecutionException e) {
            // The failure cause is stored, not the wrapping ExecutionException.
            return e.getCause();
        } catch (CancellationException | InterruptedException e) {
            // Cancellation and interruption are stored as the exception itself.
            return e;
        }
    }

    /** Wakes the threads waiting on the holder for its outcome. */
    public static void dispatchValue(LazyValueHolder holder) {
        // notifyAll needs the holder's monitor, which waiters must also lock.
        synchronized (holder) {
            holder.notifyAll();
        }
    }
}
