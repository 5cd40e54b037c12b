package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import java.util.ArrayList;

/**
 * Works out the size an image target view wants, from its laid-out size or its layout params,
 * without padding. Size callbacks (tags) wait here until a PreDrawSizeListener sees a valid size.
 */
public final class SizeTracker {
    public final View view;
    public final ArrayList tags = new ArrayList();
    public ViewTreeObserver.OnPreDrawListener preDrawListener;

    public SizeTracker(View view) {
        this.view = view;
    }

    public final int getWidth() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return targetSize(view.getWidth(), params != null ? params.width : 0, view.getPaddingLeft() + view.getPaddingRight());
    }

    public final int getHeight() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return targetSize(view.getHeight(), params != null ? params.height : 0, view.getPaddingTop() + view.getPaddingBottom());
    }

    /** 0 means not known yet. */
    private int targetSize(int viewSize, int paramSize, int padding) {
        // While a layout is pending, the view's size may be stale, so a fixed size from the params
        // wins. MATCH_PARENT and WRAP_CONTENT are negative and fail this test.
        if (view.isLayoutRequested() && paramSize > 0) {
            return paramSize - padding;
        }
        // Example: a width of 300 with 16 of padding on each side gives 268.
        int size = viewSize - padding;
        if (size > 0) {
            return size;
        }
        // Reached only when the laid-out size minus padding is 0 or less.
        if (!view.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Wrap content with nothing laid out: as big as the screen allows.
            android.util.DisplayMetrics metrics = view.getResources().getDisplayMetrics();
            // The larger side of the screen serves for both width and height in either
            // orientation. Example: 1080 by 2340 gives 2340.
            return Math.max(metrics.widthPixels, metrics.heightPixels);
        }
        return 0;
    }
}
