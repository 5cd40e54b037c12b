package com.raldarel.gallery.photomanager;

/**
 * A pooled object that carries the ProviderState telling whether it is in use or back in its
 * pool.
 */
public interface StateProvider {
    /**
     * Tells whether this object is in use or back in its pool.
     */
    ProviderState getState();
}
