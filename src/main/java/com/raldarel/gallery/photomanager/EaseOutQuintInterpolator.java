/*
 * Easing curve computing (f − 1)^5 + 1, which rises fast and flattens near 1; every variant value
 * takes the same branch.
 */
package com.raldarel.gallery.photomanager;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
    public final int variant;

    public EaseOutQuintInterpolator(int variant) {
        this.variant = variant;
    }

    @Override
    public final float getInterpolation(float f) {
        switch (this.variant) {
            default: {
                // Example: f = 0.5 gives (−0.5)^5 + 1 = 0.96875, while f = 0 maps to 0 and f = 1
                // maps to 1.
                float first = f - 1.0f;
                f = first * first * first * first * first + 1.0f;
            }
        }
        return f;
    }
}
