package com.google.android.material.animation;

/** Stand-in for Material's AnimatableView: a view that runs an animation and reports its end. */
public interface AnimatableView {
    /** Told when the view's animation ends. */
    interface Listener {
        void onAnimationEnd();
    }
}
