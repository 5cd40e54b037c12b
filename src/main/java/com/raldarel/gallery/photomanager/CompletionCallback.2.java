package com.raldarel.gallery.photomanager;

/**
 * Callback for when a task is completed.
 */
public interface CompletionCallback
{
    /**
     * Called once the task has finished.
     */
    void onComplete();
}
