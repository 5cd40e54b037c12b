package com.raldarel.gallery.photomanager;

import android.view.animation.Animation;

/** An animation listener that does nothing at any stage; set where an animation needs one. */
public final class AnimationEndListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
