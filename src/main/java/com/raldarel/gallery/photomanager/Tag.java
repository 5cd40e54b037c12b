package com.raldarel.gallery.photomanager;

/**
 * Implementing it adds no obligations, so any class can carry the type.
 */
public interface Tag {
    // Marker interface - no methods
}
