package com.raldarel.gallery.photomanager;

/**
 * The lifecycle a request manager follows; handle adds the manager to it (ActivityTask kind 9).
 */
public interface RequestLifecycle {
    /**
     * Adds the manager so that it follows this lifecycle.
     */
    void handle(ImageRequestManager manager);
}
