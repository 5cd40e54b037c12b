/*
 * Runs a wrapped task, then shuts down the tracker's executor if this wrapper's taskId equals the
 * tracker's lastTaskId. Only the wrapper holding the latest assigned id ends the executor.
 */
package com.raldarel.gallery.photomanager;

public final class PendingTaskRunnable implements Runnable {

    /**
     * Set by the caller after construction; defaults to 0.
     */
    public long taskId;
    public final PendingTaskTracker taskTracker;

    public final Runnable innerTask;

    public PendingTaskRunnable(PendingTaskTracker taskTracker, Runnable runnable) {
        this.taskTracker = taskTracker;
        this.innerTask = runnable;
    }

    @Override 
    public final void run() {
        // If innerTask throws, the id check and the shutdown are skipped.
        this.innerTask.run();
        long currentTaskId = this.taskId;
        PendingTaskTracker tracker = this.taskTracker;
        long lastTaskId = tracker.lastTaskId.get();
        if (lastTaskId == currentTaskId) {
            com.onesignal.OneSignalSdk.Log(LogLevel.INFO, "Last Pending Task has ran, shutting down", null);
            tracker.executor.shutdown();
        }
    }

    @Override
    public final String toString() {
        return "PendingTaskRunnable{innerTask=" + this.innerTask + ", taskId=" + this.taskId + '}';
    }
}
