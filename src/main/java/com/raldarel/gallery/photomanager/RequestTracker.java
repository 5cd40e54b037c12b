package com.raldarel.gallery.photomanager;

/**
 * A handler subscribed to an event bus.
 */
public interface RequestTracker {
}
