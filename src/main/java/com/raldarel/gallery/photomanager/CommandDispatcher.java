package com.raldarel.gallery.photomanager;

/** Runs the system alarm commands for a work manager. */
public class CommandDispatcher {
    /**
     * Set once at construction. The dispatcher keeps no other state.
     */
    public final WorkRuntime workManager;

    public CommandDispatcher(WorkRuntime workManager) {
        this.workManager = workManager;
    }
}
