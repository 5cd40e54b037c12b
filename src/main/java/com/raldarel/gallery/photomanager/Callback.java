package com.raldarel.gallery.photomanager;

/** Told once a pending notification-opened result is complete (false: it timed out). */
public interface Callback {
    /**
     * Called once; success is false when the timeout elapsed first.
     */
    void complete(boolean success);
}
