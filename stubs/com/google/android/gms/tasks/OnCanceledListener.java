package com.google.android.gms.tasks;

/** Stand-in for Play services Tasks: called when a task was canceled. */
public interface OnCanceledListener {
    void onCanceled();
}
