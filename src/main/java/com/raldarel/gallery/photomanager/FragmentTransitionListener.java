/*
 * Finishes a fragment's view transition when its animator ends and reports completion to the
 * callback.
 */
package com.raldarel.gallery.photomanager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentTransitionListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final Fragment fragment;
    public final TransitionSignal completion;
    public final androidx.fragment.app.FragmentTransitionCallback operationHandler;
    public final View transitioningView;

    public FragmentTransitionListener(ViewGroup viewGroup, View view, Fragment fragment, androidx.fragment.app.FragmentTransitionCallback handler, TransitionSignal completion) {
        container = viewGroup;
        transitioningView = view;
        this.fragment = fragment;
        operationHandler = handler;
        this.completion = completion;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Ending the transition lets the container finish any removal it deferred, which the
        // child-index check below relies on.
        container.endViewTransition(transitioningView);
        Animator animator2 = fragment.getAnimator();
        fragment.setAnimator(null);
        // onComplete runs at most once per animator, because the animator was cleared above and a
        // repeat end event sees null; it also needs the view to be gone from the container.
        if (animator2 != null && container.indexOfChild(transitioningView) < 0) {
            operationHandler.onComplete(fragment, completion);
        }
    }
}
