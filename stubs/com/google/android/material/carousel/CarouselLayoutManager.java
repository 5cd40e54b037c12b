package com.google.android.material.carousel;

import android.view.View;

/**
 * Stand-in for Material's CarouselLayoutManager: keeps the carousel's items laid out for the
 * current size of the list; a size change asks for a new layout.
 */
public class CarouselLayoutManager {
    public int lastWidth;
    public int lastHeight;

    /** Layout change of the list: when its size changed, it is laid out again on the next frame. */
    public static void onRecyclerViewLayoutChange(CarouselLayoutManager manager, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int width = right - left;
        int height = bottom - top;
        if (width != oldRight - oldLeft || height != oldBottom - oldTop) {
            manager.lastWidth = width;
            manager.lastHeight = height;
            view.post(view::requestLayout);
        }
    }
}
