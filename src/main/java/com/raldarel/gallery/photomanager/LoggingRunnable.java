package com.raldarel.gallery.photomanager;

import android.util.Log;

/**
 * Runs a scheduled command on the delegate executor; a failure is logged with the schedule mode
 * (0 once, 1 at a fixed delay, 2 at a fixed rate).
 */
public final class LoggingRunnable implements Runnable {
    public final Runnable command;
    public final MessagingLogger callback;
    public final int mode;

    public LoggingRunnable(Runnable command, MessagingLogger callback, int mode) {
        this.command = command;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void run() {
        try {
            command.run();
        } catch (RuntimeException e) {
            Log.w("TaskExecutor", "scheduled task (mode " + mode + ") failed", e);
            // Rethrown after logging, so the executor sees the same failure as without this
            // wrapper. Only RuntimeException is caught, so an Error passes through unlogged.
            throw e;
        }
    }
}
