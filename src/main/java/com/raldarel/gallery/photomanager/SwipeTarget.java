package com.raldarel.gallery.photomanager;

import android.view.View;

/**
 * A zoomable image seen by MultiGestureListener mode 0: flings go to its swipe listener only while
 * it is not zoomed in, long presses to its long-click listener with the image view.
 */
public class SwipeTarget {
    public OnSwipeListener swipeListener;
    public View.OnLongClickListener longClickListener;
    public View ImageViewArguments;
    /**
     * Starts at 1.0, the unzoomed scale.
     */
    public float scaleFactor = 1.0F;

    public float getCurrentScaleFactor() {
        return scaleFactor;
    }
}
