package com.raldarel.gallery.photomanager;

import android.content.Context;

import androidx.work.Worker;

/**
 * Moves an expedited worker into the foreground before it runs (DelayedFocusRunnable kind 11):
 * resultFuture ends when the foreground update is done.
 */
public final class WorkForegroundTask {
    /**
     * The tag is cut to 23 characters: "WM-WorkForegroundRunnab".
     */
    public static final String TAG = WorkLogger.tagWithPrefix("WorkForegroundRunnable");
    /**
     * The future is created with the task, so callers can hold it before the foreground update
     * starts.
     */
    public final ResultFuture resultFuture = new ResultFuture();
    public final Context context;
    public final Registry workSpec;
    public final Worker workRequest;
    public final ForegroundUpdater foregroundUpdater;

    public WorkForegroundTask(Context context, Registry workSpec, Worker workRequest, ForegroundUpdater foregroundUpdater) {
        this.context = context;
        this.workSpec = workSpec;
        this.workRequest = workRequest;
        this.foregroundUpdater = foregroundUpdater;
    }
}
