/*
 * Wraps a TaskCompletionSource2 as a listenable future: every Future method forwards to the
 * delegate, and listeners are attached to its completion.
 */
package com.raldarel.gallery.photomanager;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** The future a FutureCompleter completes; its result lives in the delegate. */
public final class CompleterFuture implements ValueCallback<Object> {
    /**
     * Created with the future and never replaced, so every call below sees the same completion
     * state.
     */
    public final TaskCompletionSource2 delegate = new TaskCompletionSource2();

    /** Runs listener on executor once the delegate is done. */
    @Override
    public void addListener(Runnable listener, Executor executor) {
        // The value and error are ignored, so the listener runs the same way after a result or an
        // error. It is always handed to executor rather than run on the completing thread.
        this.delegate.whenComplete((value, error) -> executor.execute(listener));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }
}
