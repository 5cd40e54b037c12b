package com.google.android.material.bottomappbar;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for Material's BottomAppBar: a bar at the bottom of the screen. */
public class BottomAppBar extends FrameLayout {
    public BottomAppBar(Context context) {
        super(context);
    }

    /** Deferred after a layout change: the bar's view is laid out again at its new size. */
    public static void requestLayoutDeferred(View view) {
        view.requestLayout();
    }
}
