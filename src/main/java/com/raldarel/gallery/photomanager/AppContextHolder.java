package com.raldarel.gallery.photomanager;

/**
 * Holds a monitor that threads wait on; MainThreadTask (action 2) updates it and wakes one waiter
 * under the same monitor.
 */
public class AppContextHolder {
    public final UpdateLock lock = new UpdateLock();

    /** The monitor; counts how often it was updated, so a woken waiter can tell. */
    public static final class UpdateLock {
        /**
         * update() takes no lock itself, so callers hold this object's monitor when changing or
         * reading it.
         */
        public int updates;

        public void update() {
            updates++;
        }
    }
}
