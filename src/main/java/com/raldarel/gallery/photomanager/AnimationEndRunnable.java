package com.raldarel.gallery.photomanager;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Posted by a {@link FragmentAnimationListener} when its animation ends. Kind 1 releases the view
 * the container kept during the transition; kind 0 clears the fragment's running animator and
 * reports the removal as complete.
 */
public final class AnimationEndRunnable implements Runnable {
    public final FragmentAnimationListener listener;
    public final int kind;

    public AnimationEndRunnable(FragmentAnimationListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        FragmentAnimationListener l = listener;
        switch (kind) {
            case 1:
                // For kind 1, the listener's view field must hold the View in transition.
                l.container.endViewTransition((View) l.view);
                return;
            // Every kind other than 1 takes this branch.
            default:
                // Here the same field must hold the Fragment, and fragment must hold the
                // transition callback.
                Fragment fragment = (Fragment) l.view;
                // This only runs while an animator is still set, so a second run reports nothing.
                if (fragment.getAnimator() != null) {
                    fragment.setAnimator(null);
                    ((androidx.fragment.app.FragmentTransitionCallback) l.fragment).onComplete(fragment, (TransitionSignal) l.effect);
                }
                return;
        }
    }
}
