package com.raldarel.gallery.photomanager;

import com.google.android.gms.tasks.Task;

/** Holds the task that a Boolean decision (BinMenuHandler.then) is chained onto. */
public final class TaskHolder {
    /**
     * Kept as given; the decision is chained onto this task.
     */
    public final Task taskSource;

    public TaskHolder(Task taskSource) {
        this.taskSource = taskSource;
    }
}
