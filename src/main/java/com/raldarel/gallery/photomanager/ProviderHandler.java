package com.raldarel.gallery.photomanager;

/**
 * Told when a deferred component's provider arrives.
 */
public interface ProviderHandler {
    void handle(ObjectProvider provider);
}
