package com.raldarel.gallery.photomanager;

import java.util.ArrayList;
import java.util.List;

/** Starts suspend blocks in a scope. */
public final class Coroutines {
    private Coroutines() {
    }

    /**
     * Starts block in the scope, on the scope's dispatcher when it has one, and returns the job
     * that receives its result.
     */
    public static DeferredJob async(ContextScope scope, TwoArgFunction block) {
        AsyncJob job = new AsyncJob();
        Runnable start = () -> {
            Object outcome;
            try {
                outcome = block.invoke(scope, job);
                // A suspended block finishes later by resuming the job itself.
                if (outcome == ContinuationBase.SUSPENDED) {
                    return;
                }
            } catch (Throwable e) {
                // A thrown error becomes a failed ResultBase instead of escaping to the
                // dispatcher.
                outcome = new ResultBase(false, e);
            }
            job.resumeWith(outcome);
        };
        ContextElement interceptor = scope.coroutineContext.get(ContextKeys.INTERCEPTOR);
        // Without a dispatcher the block starts at once, on the calling thread.
        if (interceptor instanceof CoroutineDispatcher) {
            ((CoroutineDispatcher) interceptor).dispatch(scope.coroutineContext, start);
        } else {
            start.run();
        }
        return job;
    }

    /**
     * The job of an async block: ActiveState until the block's outcome arrives through resumeWith,
     * then that outcome (a ResultBase when it failed); completion handlers get null or the cause.
     */
    public static final class AsyncJob extends JobImpl implements Continuation2 {
        private final List<UnaryFunction> handlers = new ArrayList<>();

        AsyncJob() {
            this.state = ActiveState.INSTANCE;
        }

        /** Runs handler once the job has completed, at once when it already has. */
        public void invokeOnCompletion(UnaryFunction handler) {
            synchronized (this.handlers) {
                // Checked under the lock, so a handler added while the job completes is never
                // lost.
                if (this.state instanceof IncompleteState) {
                    this.handlers.add(handler);
                    return;
                }
            }
            // Invoked outside the lock, with null on success or the failure's cause.
            handler.invoke(causeOf(this.state));
        }

        @Override
        public Operation getContext() {
            return EmptyOperation.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            List<UnaryFunction> toRun;
            synchronized (this.handlers) {
                // Only the first outcome counts; later ones are ignored.
                if (!(this.state instanceof IncompleteState)) {
                    return;
                }
                this.state = result;
                // The handlers are copied and cleared under the lock, then run after it is
                // released.
                toRun = new ArrayList<>(this.handlers);
                this.handlers.clear();
            }
            for (UnaryFunction handler : toRun) {
                handler.invoke(causeOf(result));
            }
        }

        private static Throwable causeOf(Object state) {
            return state instanceof ResultBase ? ((ResultBase) state).cause : null;
        }
    }
}
