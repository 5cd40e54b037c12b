package com.raldarel.gallery.photomanager;

import android.animation.Animator;

import com.google.android.material.animation.AnimatableView;
import com.google.android.material.search.SearchBar;

/**
 * Forwards callbacks to the wrapped target: starts it as an Animator when an animation ends,
 * or passes touch exploration changes to it as a SearchBar.
 */

public final class AnimationEndListener2 implements TouchExplorationListener, AnimatableView.Listener {
    /**
     * Held untyped; each callback casts it, so a target of the wrong type throws
     * ClassCastException when that callback fires.
     */
    public final Object target;

    public AnimationEndListener2(Object obj) {
        this.target = obj;
    }

    /**
     * Only valid when the target is an Animator.
     */
    @Override
    public final void onAnimationEnd() {
        ((Animator) target).start();
    }

    /**
     * Only valid when the target is a SearchBar.
     */
    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        SearchBar.onTouchExplorationStateChanged((SearchBar) target, z);
    }
}
