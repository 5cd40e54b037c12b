/*
 * When an animation ends, this listener posts an AnimationEndRunnable to the container, so the
 * follow-up work runs on a later pass of the container's message queue. The constructor used sets
 * the mode, and the mode decides which code the runnable receives.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

public final class FragmentAnimationListener implements Animation.AnimationListener {

    public final int mode;
    public final Object effect;
    public final ViewGroup container;
    public final Object view;
    public final Object fragment;

    /**
     * Mode 0 form: here effect holds the AnimationInfo and fragment holds the TransitionInfo.
     */
    public FragmentAnimationListener(View view, ViewGroup viewGroup, TransitionInfo transitionInfo, androidx.fragment.app.AnimationInfo animationInfo) {
        this.mode = 0;
        this.effect = (Object) animationInfo;
        this.container = viewGroup;
        this.view = (Object) view;
        this.fragment = transitionInfo;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The codes are swapped: mode 0 posts code 1, and mode 1 (the only other mode the
        // constructors set) posts code 0.
        switch (mode) {
            case 0:
                container.post(new AnimationEndRunnable(this, 1));
                return;
            default:
                container.post(new AnimationEndRunnable(this, 0));
                return;
        }
    }

    /**
     * Mode 1 form: here view holds the Fragment and effect holds the TransitionSignal.
     */
    public FragmentAnimationListener(ViewGroup viewGroup, Fragment fragment, androidx.fragment.app.FragmentTransitionCallback fragmentState, TransitionSignal specialEffect) {
        this.mode = 1;
        this.container = viewGroup;
        this.view = fragment;
        this.fragment = fragmentState;
        this.effect = specialEffect;
    }
}
