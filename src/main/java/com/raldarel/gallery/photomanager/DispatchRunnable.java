package com.raldarel.gallery.photomanager;

/**
 * Runs one image loader callback on the display thread; the kind picks it. Kind 6: tells the
 * task's listener that loading failed.
 */
public final class DispatchRunnable implements Runnable {
    public final LoadAndDisplayImageTask task;
    public final FailType failType;
    public final Throwable cause;
    public final int kind;

    public DispatchRunnable(LoadAndDisplayImageTask task, FailType failType, Throwable cause, int kind) {
        this.task = task;
        this.failType = failType;
        this.cause = cause;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Other kinds do nothing. viewRef.get() may give null once the view is collected, and the
        // listener then receives that null.
        if (kind == 6 && task.listener != null) {
            task.listener.onLoadingFailed(task.cacheKey, task.imageAware.viewRef.get(), failType, cause);
        }
    }
}
