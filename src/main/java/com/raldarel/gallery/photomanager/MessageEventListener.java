package com.raldarel.gallery.photomanager;

/**
 * Told of an in-app message view's drag events.
 */
public interface MessageEventListener {
}
