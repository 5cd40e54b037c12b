package com.raldarel.gallery.photomanager;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Remembers the velocity of the last fling, for GestureImageViewTouchListener to hand on to its
 * FlingUpdateListener.
 */
public final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    public float velocityX;
    public float velocityY;

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        // Returning true consumes the fling; the velocities, in pixels per second, stay until the
        // next fling.
        return true;
    }
}
