package com.raldarel.gallery.photomanager;


/**
 * What to do with a throwable a task did not catch.
 */
public interface ErrorReporter {
    void report(Throwable error);

    /** A task's uncaught failure with no handler in its context goes to the thread's handler. */
    static void report(ExecutionContext context, Throwable error) {
        Thread thread = Thread.currentThread();
        // The context is never consulted. When no handler was set, this returns the thread's
        // group, which handles the error.
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
