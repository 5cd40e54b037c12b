package com.raldarel.gallery.photomanager;

/**
 * Publishes Firebase app events to the components that subscribed.
 */
public interface EventPublisher {
}
