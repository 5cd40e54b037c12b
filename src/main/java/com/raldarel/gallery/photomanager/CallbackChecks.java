package com.raldarel.gallery.photomanager;

/** Checks on the objects a listener is handed before it works on them. */
public final class CallbackChecks {
    private CallbackChecks() {
    }

    /** Fails at once when the listener's target is missing. */
    public static void verify(Object target) {
        // Throws here rather than later inside the listener's own work.
        if (target == null) {
            throw new NullPointerException("listener target is null");
        }
    }
}
