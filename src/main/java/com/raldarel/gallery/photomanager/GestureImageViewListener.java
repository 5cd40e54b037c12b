package com.raldarel.gallery.photomanager;

/**
 * Told by GestureImageViewTouchListener whenever the image centre moves.
 */
public interface GestureImageViewListener {
    /**
     * Only the x coordinate of the new centre is passed.
     */
    void onPositionChanged(float x);
}
