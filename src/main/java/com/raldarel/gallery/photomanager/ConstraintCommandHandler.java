/*
 * Keeps a context and start id, and builds a WorkConstraintsTracker from the trackers held by the
 * given dispatcher's work manager. The static block calls WorkLogger.tagWithPrefix with this
 * class's tag once, when the class loads.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;

public final class ConstraintCommandHandler {
    static {
        WorkLogger.tagWithPrefix("ConstraintsCmdHandler");
    }

    public final Context context;
    public final WorkConstraintsTracker constraintsTracker;
    public final int startId;

    public ConstraintCommandHandler(Context ctx, int startId, CommandDispatcher work) {
        this.context = ctx;
        this.startId = startId;
        ControlItemBinding workTracker = work.workManager.trackers;
        constraintsTracker = new WorkConstraintsTracker(workTracker, null);
    }

}
