package com.raldarel.gallery.photomanager;

/** A transition listener whose callbacks do nothing until a subclass overrides them. */
public abstract class TransitionListener3 implements TransitionListener2 {
    /**
     * Subclasses override only what they need; the rest do nothing.
     */
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
