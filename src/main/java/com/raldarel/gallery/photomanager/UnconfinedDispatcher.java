/*
 * A single shared dispatcher whose dispatch always throws, so its work must run in the thread that
 * resumes it; it prints as Dispatchers.Unconfined.
 */
package com.raldarel.gallery.photomanager;

/** Runs work in whatever thread resumes it; it never dispatches. */
public final class UnconfinedDispatcher extends CoroutineDispatcher {
    public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();

    @Override
    public void dispatch(ExecutionContext context, Runnable block) {
        // Every call fails, and the message names yield as its only permitted user.
        throw new UnsupportedOperationException("Dispatchers.Unconfined.dispatch function can only be used by the yield function.");
    }

    @Override
    public String toString() {
        return "Dispatchers.Unconfined";
    }
}
