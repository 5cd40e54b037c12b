package com.raldarel.gallery.photomanager;

/**
 * Callback for when a task is completed.
 */
public interface TaskCompletionCallback
{
    /**
     * Called once the task has finished.
     */
    void onComplete();
}
