package com.raldarel.gallery.photomanager;

/** Decides for work specs whether a tracked state holds their constraint back. */
public abstract class ConstraintController {
    /**
     * Fixed at construction. Each controller judges a single tracker.
     */
    public final StateTracker tracker;

    public ConstraintController(StateTracker tracker) {
        this.tracker = tracker;
    }

    /** True when the work spec has this controller's constraint. */
    public abstract boolean hasConstraint(Registry workSpec);

    /** True when the tracked value keeps work with the constraint from running. */
    public abstract boolean isConstrained(Object value);
}
