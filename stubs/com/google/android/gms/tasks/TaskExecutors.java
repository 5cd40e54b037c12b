package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services Tasks: the executors listeners run on when the caller names none.
 */
public final class TaskExecutors {
    /** Runs each command on the main thread. */
    public static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    /** Runs each command at once on the thread that completes the task. */
    static final Executor IMMEDIATE = Runnable::run;

    private TaskExecutors() {
    }
}
