package com.raldarel.gallery.photomanager;

/** Scroll states of the horizontal list (superwidget.HorizontalListView). */
public enum ScrollStates {
    SCROLL_STATE_IDLE,
    SCROLL_STATE_TOUCH_SCROLL,
    /**
     * The list keeps moving after the finger lifts.
     */
    SCROLL_STATE_FLING
}
