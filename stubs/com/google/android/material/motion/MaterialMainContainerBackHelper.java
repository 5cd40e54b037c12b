package com.google.android.material.motion;

import android.animation.ValueAnimator;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

/**
 * Stand-in for Material's MaterialMainContainerBackHelper, as far as the app's
 * AnimatorUpdateDispatcher (kind 0) calls it.
 */
public final class MaterialMainContainerBackHelper {
    private MaterialMainContainerBackHelper() {
    }

    /** One frame of the corner animation: the animated value (a Float) becomes the corner radius. */
    public static void updateCornerRadius(ClippableRoundedCornerLayout layout, ValueAnimator animator) {
        layout.updateCornerRadius((Float) animator.getAnimatedValue());
    }
}
