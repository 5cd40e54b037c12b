package com.google.android.gms.tasks;

/** Stand-in for Play services Tasks: called with the exception of a task that failed. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
