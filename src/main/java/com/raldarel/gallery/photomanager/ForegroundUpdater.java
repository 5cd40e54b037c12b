package com.raldarel.gallery.photomanager;

import androidx.work.impl.model.WorkSpecDao;

/**
 * Moves running work into the foreground: checks its work spec is still running, posts its
 * notification and starts the foreground service. Its steps run on {@link #executor}.
 */
public class ForegroundUpdater {
    public final WorkSpecDao workSpecDao;
    /** Shows the work's notification (a ForegroundProcessor). */
    public final Object foregroundNotifier;
    /** Task executor the update runs on. */
    public final Object executor;

    public ForegroundUpdater(WorkSpecDao workSpecDao, Object foregroundNotifier, Object executor) {
        this.workSpecDao = workSpecDao;
        this.foregroundNotifier = foregroundNotifier;
        this.executor = executor;
    }
}
