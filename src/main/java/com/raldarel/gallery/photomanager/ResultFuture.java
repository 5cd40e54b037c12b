package com.raldarel.gallery.photomanager;

/**
 * A result set once from outside: a value, a failure, or cancelled. {@link #state} is null while
 * pending, then the value (NULL for null), a {@link Failure} or a {@link CancelledState}.
 */
public class ResultFuture {
    /**
     * Stands in for a null value, so that a null state can keep meaning pending.
     */
    private static final Object NULL = new Object();
    public volatile Object state;

    /** Sets the value; false when a result is already set. */
    public synchronized boolean setResult(Object value) {
        return complete(value == null ? NULL : value);
    }

    /** Sets the failure; false when a result is already set. */
    public synchronized boolean setException(Throwable throwable) {
        return complete(new Failure(throwable));
    }

    /**
     * Callers hold this future's lock. The result is set once, waiters in get are woken, and each
     * follower completes under its own lock.
     */
    private boolean complete(Object result) {
        if (state != null) {
            return false;
        }
        state = result;
        // Threads in get wait on this monitor, so they must be woken here.
        notifyAll();
        for (ResultFuture follower : followers) {
            synchronized (follower) {
                follower.complete(result);
            }
        }
        // Each follower gets the result only once; clearing also lets go of them.
        followers.clear();
        return true;
    }

    /** Futures that take this one's result when it is set (see {@link #setFuture}). */
    private final java.util.List<ResultFuture> followers = new java.util.ArrayList<>();

    /** Makes this future end as the other one does; false when a result is already set. */
    public boolean setFuture(ResultFuture other) {
        // The check runs under this lock, which is released before other's lock is taken, so the
        // two locks are not held together here.
        synchronized (this) {
            if (state != null) {
                return false;
            }
        }
        Object result;
        // Reading and registering under other's lock means other either has a result now or passes
        // it to this future when it is set.
        synchronized (other) {
            result = other.state;
            if (result == null) {
                other.followers.add(this);
                return true;
            }
        }
        synchronized (this) {
            return complete(result);
        }
    }

    /** Waits for the result: the value, or the failure as ExecutionException, or CancellationException. */
    public synchronized Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
        // Waiting in a loop covers wakeups that come before a result is set.
        while (state == null) {
            wait();
        }
        if (state instanceof CancelledState) {
            throw new java.util.concurrent.CancellationException("Task was cancelled.");
        }
        if (state instanceof Failure) {
            throw new java.util.concurrent.ExecutionException(((Failure) state).exception);
        }
        // NULL was stored for a null value, so null is handed back.
        return state == NULL ? null : state;
    }

    /** The failure a future ended with. */
    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
