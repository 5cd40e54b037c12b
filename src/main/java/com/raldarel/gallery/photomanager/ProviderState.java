package com.raldarel.gallery.photomanager;

/**
 * Whether a pooled object was given back to its pool (recycled) and so must not be used.
 */
public final class ProviderState {
    /**
     * Volatile, so a recycle on one thread is seen by checks on other threads.
     */
    public volatile boolean recycled;
}
