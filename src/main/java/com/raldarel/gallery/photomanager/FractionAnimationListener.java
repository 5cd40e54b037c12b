/*
 * Runs a ValueAnimator from 0 to 1 and forwards its lifecycle to a replaceable ProgressListener.
 * Start calls onStart, each frame passes the animated fraction to onProgress, and both end and
 * cancel call onComplete. The constructor registers this object as both lifecycle and update
 * listener before any start.
 */
package com.raldarel.gallery.photomanager;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

public final class FractionAnimationListener implements AnimationController, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    /**
     * Starts as an IndexedCallback bound to this object; assign another ProgressListener to
     * receive the events instead.
     */
    public ProgressListener listener = new IndexedCallback(this, 29);

    public FractionAnimationListener(Interpolator interpolator) {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.animator = ofFloat;
        ofFloat.addListener(this);
        ofFloat.addUpdateListener(this);
        ofFloat.setInterpolator(interpolator);
    }

    /** Cancels a running animation, which reports it finished. */
    @Override
    public void endAnimation() {
        this.animator.cancel();
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel, so a cancelled run reaches
        // onComplete twice.
        this.listener.onComplete();
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.listener.onComplete();
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        this.listener.onStart();
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The fraction already has the interpolator applied, so halfway through the duration it
        // may differ from 0.5.
        this.listener.onProgress(valueAnimator.getAnimatedFraction());
    }
}
