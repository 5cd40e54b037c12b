package com.raldarel.gallery.photomanager;

/**
 * Runs a channel's pending user-state sync.
 */
public interface SyncHandler {
    void runSync();
}
