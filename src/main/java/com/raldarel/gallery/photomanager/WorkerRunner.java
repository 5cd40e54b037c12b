package com.raldarel.gallery.photomanager;

import androidx.work.Worker;

/**
 * Runs one work spec's worker (DelayedFocusRunnable kinds 6 and 7 start it and take its result)
 * and reports the result through {@link #completion} when the work is finished.
 */
public final class WorkerRunner {
    /**
     * The tag is "WM-WorkerWrapper", which is within the 23-character limit.
     */
    public static final String TAG = WorkLogger.tagWithPrefix("WorkerWrapper");
    public final Registry workSpec;
    public final Worker worker;
    /** The worker's own future (startWork's result is followed into it). */
    public final ResultFuture resultFuture = new ResultFuture();
    /** Ends with the WorkResult (null when the worker gave none) once the work is finished. */
    public final ResultFuture completion = new ResultFuture();
    /**
     * Set this before finishWork, which reads it.
     */
    public WorkResult result;

    public WorkerRunner(Registry workSpec, Worker worker) {
        this.workSpec = workSpec;
        this.worker = worker;
    }

    public void finishWork() {
        // The result is passed on as it stands; if it was never set, completion ends with null.
        this.completion.setResult(this.result);
    }
}
