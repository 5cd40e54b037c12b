/*
 * Forwards a finished Task's result or exception into a TaskCompletionSource, so a continuation
 * can complete another task; mode picks between the plain and the try setters. then always returns
 * null, and a task that failed without an exception, as a cancelled one does, leaves the source
 * untouched.
 */
package com.raldarel.gallery.photomanager;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionAdapter implements Continuation {

    /**
     * Mode 1 uses setResult and setException, which throw if the source is already complete; 0 and
     * every other value use the try variants, which ignore a second completion.
     */
    public final int mode;
    public final TaskCompletionSource completionSource;

    public TaskCompletionAdapter(int mode, TaskCompletionSource completionSource) {
        this.mode = mode;
        this.completionSource = completionSource;
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource tcs = this.completionSource;
        switch (this.mode) {
            case 0:
                if (task.isSuccessful()) {
                    tcs.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    tcs.trySetException(task.getException());
                }
                return null;
            case 1:
                if (task.isSuccessful()) {
                    tcs.setResult(task.getResult());
                } else if (task.getException() != null) {
                    tcs.setException(task.getException());
                }
                return null;
            default:
                if (task.isSuccessful()) {
                    tcs.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    tcs.trySetException(task.getException());
                }
                return null;
        }
    }
}
