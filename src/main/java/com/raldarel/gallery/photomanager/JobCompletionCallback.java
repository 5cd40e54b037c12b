/*
 * One-argument callback whose behaviour is picked by type. Type 0 is a job completion handler that
 * forwards the job's outcome into a FutureCompleter's future. A null throwable means success and
 * the value is read from the DeferredJob, a CancellationException cancels the future, and any
 * other throwable fails it. Other types treat the argument as a SqlDatabase and run a statement
 * through runDbStatement. After each successful hand-off to the future, the completer drops its
 * tag, future and cancellation future, so later attempts find no future.
 */
package com.raldarel.gallery.photomanager;

import java.util.concurrent.CancellationException;

public final class JobCompletionCallback extends BaseLambda implements UnaryFunction {
    public final int type;
    public final Object state;
    public final Object payload;

    public JobCompletionCallback(int type, Object state, Object payload) {
        super(1);
        this.type = type;
        this.state = state;
        this.payload = payload;
    }

    /**
     * Type 1 runs state as SQL text with payload as its bind arguments; any other type runs state
     * as a DbOperation.
     */
    public final Object runDbStatement(SqlDatabase db) {
        int i = type;
        Object second = payload;
        Object first = state;
        switch (i) {
            case 1:
                NullChecks.checkNotNullParameter(db, "db");
                db.execSql((String) first, (Object[]) second);
                return null;
            default:
                {
                    NullChecks.checkNotNullParameter(db, "db");
                    DbOperation operation = (DbOperation) first;
                    // Calling getClass() on a null operation throws NullPointerException before
                    // the database is touched.
                    operation.getClass();
                    db.runWith(operation);
                    operation.getClass();
                    return null;
                }
        }

    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                Throwable rootCause = (Throwable) obj;
                if (rootCause != null) {
                    if (rootCause instanceof CancellationException) {
                        FutureCompleter completer = (FutureCompleter) this.state;
                        CompleterFuture future;
                        // attemptedSetting is raised before the future is touched, even if the
                        // cancel then fails.
                        completer.attemptedSetting = true;
                        CompleterFuture currentFuture = completer.future;
                        if (currentFuture == null) {
                            future = null;
                        } else {
                            future = currentFuture;
                        }
                        // cancel(true) requests interruption; the completer fields are cleared
                        // only if this call actually cancelled the delegate.
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    } else {

                        FutureCompleter completer = (FutureCompleter) this.state;

                        CompleterFuture future;
                        completer.attemptedSetting = true;
                        CompleterFuture currentFuture = completer.future;
                        if (currentFuture == null) {
                            future = null;
                        } else {
                            future = currentFuture;
                        }
                        // The completer fields are cleared only when setException reports that it
                        // completed the delegate.
                        if (future != null && future.delegate.setException(rootCause)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    }
                } else {
                    FutureCompleter completer = (FutureCompleter) this.state;

                    // A null cause means the job finished, so its state object carries a failure,
                    // a wrapped value or the value itself.
                    Object result = ((JobImpl) ((DeferredJob) this.payload)).getStateObject();
                    // An incomplete state here breaks the precondition that this handler runs only
                    // after the job completes.
                    if (result instanceof IncompleteState) {
                        throw new IllegalStateException("This job has not completed yet".toString());
                    }
                    if (result instanceof ResultBase) {
                        // Writing throw before rethrow lets the compiler treat the branch as
                        // ending; the stored cause itself propagates, checked or not.
                        throw rethrow(((ResultBase) result).cause);
                    }
                    StateHolder2 box;
                    if (result instanceof StateHolder2) {
                        box = (StateHolder2) result;
                    } else {
                        box = null;
                    }
                    if (box != null) {

                        StateHolder2 state1 = box;
                        // A StateHolder2 whose state is null is passed to the future as the holder
                        // itself, not as null.
                        if (state1.state != null && box != null) {

                            result = (box.state);
                        }
                    }
                    completer.attemptedSetting = true;

                    CompleterFuture future = completer.future;

                    if (future != null && future.delegate.set(result)) {
                        completer.tag = null;
                        completer.future = null;
                        completer.cancellationFuture = null;
                    }
                }

                return UnitResult.INSTANCE;

            // Both remaining branches delegate, and runDbStatement picks SQL text or a DbOperation
            // by the same type.
            case 1:
                return runDbStatement((SqlDatabase) obj);
            default:
                return runDbStatement((SqlDatabase) obj);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
