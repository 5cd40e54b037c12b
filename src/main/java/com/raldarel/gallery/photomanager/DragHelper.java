package com.raldarel.gallery.photomanager;

/**
 * Keeps the state of a view drag: 0 idle, 1 dragging, 2 settling.
 */
public final class DragHelper {
    public int dragState;

    public void setDragState(int state) {
        // The value is stored as given; nothing checks that it is 0, 1 or 2.
        this.dragState = state;
    }
}
