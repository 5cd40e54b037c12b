package com.raldarel.gallery.photomanager;

/**
 * One frame step of a GestureImageView animation (fling or double-tap zoom).
 */
public interface ImageAnimation {
    /**
     * Advances the animation by elapsedTimeMs; returns false once it has finished.
     */
    boolean doFrame(GestureImageView image, long elapsedTimeMs);
}
