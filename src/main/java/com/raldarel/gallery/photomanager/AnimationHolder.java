/*
 * Wraps either a view Animation or an Animator. Each constructor sets the other field to null, so
 * callers can test which one is non-null.
 */
package com.raldarel.gallery.photomanager;

import android.animation.Animator;
import android.view.animation.Animation;

public final class AnimationHolder {
    public final Animation animation;
    public final Animator animator;

    public AnimationHolder(Animation animation) {
        this.animation = animation;
        this.animator = null;
    }

    public AnimationHolder(Animator animator2) {
        this.animation = null;
        this.animator = animator2;
    }
}
