package com.google.android.material.navigation;

import android.animation.ValueAnimator;

/**
 * Stand-in for Material's drawer layout helper, as far as the app's AnimatorUpdateDispatcher
 * (kind 1) calls it: one frame of the drawer scrim fading out as the drawer closes.
 */
public final class DrawerLayoutUtils {
    /** The scrim a drawer draws over the content when fully open: black at 60 % alpha. */
    private static final int DEFAULT_SCRIM_ALPHA = 0x99;

    private DrawerLayoutUtils() {
    }

    /** The scrim color for this frame: its alpha goes from the default to 0 over the animation. */
    public static int scrimColorForFrame(ValueAnimator animator) {
        int alpha = Math.round(DEFAULT_SCRIM_ALPHA * (1f - animator.getAnimatedFraction()));
        return alpha << 24;
    }
}
