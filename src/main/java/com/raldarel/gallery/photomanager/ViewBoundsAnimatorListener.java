/*
 * Animator listener that only stores a ViewBounds reference and keeps the adapter's empty
 * callbacks.
 */
package com.raldarel.gallery.photomanager;

import android.animation.AnimatorListenerAdapter;

public final class ViewBoundsAnimatorListener extends AnimatorListenerAdapter {
    private ViewBounds mViewBounds;

    public ViewBoundsAnimatorListener(ViewBounds viewBounds) {
        this.mViewBounds = viewBounds;
    }
}
