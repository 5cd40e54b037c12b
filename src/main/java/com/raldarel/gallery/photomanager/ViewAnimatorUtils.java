/*
 * Static wrapper around ViewPropertyAnimator.setUpdateListener that returns the same animator, so
 * more calls can be chained after setting the listener.
 */
package com.raldarel.gallery.photomanager;

import android.animation.ValueAnimator;
import android.view.ViewPropertyAnimator;

public abstract class ViewAnimatorUtils {
    public static ViewPropertyAnimator setUpdateListener(ViewPropertyAnimator viewPropertyAnimator, ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        return viewPropertyAnimator.setUpdateListener(animatorUpdateListener);
    }
}
