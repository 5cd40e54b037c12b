package com.raldarel.gallery.photomanager;

/** A handler registered on a job; it is called once with the cause when the job completes. */
public abstract class JobNode implements UnaryFunction {
    /** Handles the job's completion; the cause is null when the job completed normally. */
    public abstract void handleCompletion(Throwable cause);
}
