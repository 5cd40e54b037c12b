package com.google.android.gms.tasks;

/** Stand-in for Play services Tasks: called when a task completes, however it ended. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
