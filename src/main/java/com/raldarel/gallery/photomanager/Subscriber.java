package com.raldarel.gallery.photomanager;

/**
 * Lets handlers subscribe to the events of a Firebase app.
 */
public interface Subscriber {
}
