package com.raldarel.gallery.photomanager;

/** Tracks the constraints of work specs through the work manager's trackers. */
public final class WorkConstraintsTracker {
    public final ControlItemBinding trackers;
    public final Object callback;

    public WorkConstraintsTracker(ControlItemBinding trackers, Object callback) {
        this.trackers = trackers;
        this.callback = callback;
    }
}
