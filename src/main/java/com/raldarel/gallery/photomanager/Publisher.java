package com.raldarel.gallery.photomanager;

/**
 * Publishes events of a Firebase app to the subscribed handlers.
 */
public interface Publisher {
}
