package com.raldarel.gallery.photomanager;

import android.view.View;

/**
 * Base of the per-API view helpers used by transitions: places a child at given bounds and sets a
 * view's visibility for a transition. Subclasses use the platform call where one exists.
 */
public class ViewUtilsBase {
    public void layoutChild(View child, int left, int top, int right, int bottom) {
        child.layout(left, top, right, bottom);
    }

    public void setViewTransitionVisibility(int visibility, View view) {
        view.setVisibility(visibility);
    }
}
