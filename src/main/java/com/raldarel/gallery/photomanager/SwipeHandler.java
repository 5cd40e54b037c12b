package com.raldarel.gallery.photomanager;

/**
 * PhotoView's single-fling listener under the name the app uses: called with the vertical
 * velocity (pixels per second, negative upwards) of a one-finger fling; returns whether the fling
 * was handled.
 */
public interface SwipeHandler {
    /**
     * Returns true when the fling was handled.
     */
    boolean test(float velocity);
}
