package com.google.android.material.internal;

import android.view.View;

import com.raldarel.gallery.photomanager.WindowInsetsCompat;

/** Stand-in for Material's ViewUtils: window-insets listeners that also get the view's first padding. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The padding a view had before insets were applied. */
    public static class RelativePadding {
        public int start;
        public int top;
        public int end;
        public int bottom;

        public RelativePadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }

    /** Applies insets to a view, knowing its first padding. */
    public interface OnApplyWindowInsetsListener {
        WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, RelativePadding initialPadding);
    }
}
