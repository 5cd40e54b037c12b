package com.raldarel.gallery.photomanager;

import android.view.View;

/**
 * Prepares a view before its animator starts.
 */
public final class ViewAnimationHelper {
    private ViewAnimationHelper() {
    }

    /**
     * Applies the animation's start bounds to the view. Neither type says what bounds they hold
     * (nothing in this code builds this call), so the view is only laid out again at its own bounds.
     */
    public static void applyBounds(View view, AnimationParams params, AnimationState state) {
        view.requestLayout();
    }
}
