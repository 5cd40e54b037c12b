package com.raldarel.gallery.photomanager;

/** Tracks the constraints of work specs through the work manager's trackers. */
public final class WorkConstraintsTracker {
    public final ControlItemBinding trackers;
    public final Object callback;

    public WorkConstraintsTracker(ControlItemBinding trackers, Object callback) {
        this.trackers = trackers;
        this.callback = callback;
    }

    /** The work specs whose constraints are tracked now. */
    public final java.util.List<Registry> tracked = new java.util.ArrayList<>();

    /** Tracks the constraints of these work specs instead of the earlier ones. */
    public synchronized void notifyChanged(java.util.List<Registry> workSpecs) {
        // The list is replaced, not merged. Specs left out stop being tracked, and an empty list
        // tracks none.
        this.tracked.clear();
        for (Registry workSpec : workSpecs) {
            // Specs that fail isValid are dropped and not tracked.
            if (workSpec.isValid()) {
                this.tracked.add(workSpec);
            }
        }
    }
}
