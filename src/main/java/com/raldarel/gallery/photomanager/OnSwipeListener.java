package com.raldarel.gallery.photomanager;

/** Told of a vertical fling on a SwipeTarget; returns whether it took the fling. */
public interface OnSwipeListener {
    /**
     * velocityY is the vertical speed of the fling; return true when it was handled.
     */
    boolean onFling(float velocityY);
}
