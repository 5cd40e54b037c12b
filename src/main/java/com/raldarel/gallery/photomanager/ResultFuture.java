package com.raldarel.gallery.photomanager;

/**
 * A result set once from outside: a value, a failure, or cancelled. {@link #state} is null while
 * pending, then the value (NULL for null), a {@link Failure} or a {@link CancelledState}.
 */
public class ResultFuture {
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

    private boolean complete(Object result) {
        if (state != null) {
            return false;
        }
        state = result;
        notifyAll();
        return true;
    }

    /** The failure a future ended with. */
    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
