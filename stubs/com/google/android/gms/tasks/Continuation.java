package com.google.android.gms.tasks;

/**
 * Stand-in for Play services Tasks: turns a completed task (successful or not) into the result
 * of the next one.
 */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
