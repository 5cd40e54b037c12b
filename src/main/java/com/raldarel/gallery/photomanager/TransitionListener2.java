package com.raldarel.gallery.photomanager;

/** Told when a transition starts, ends, is cancelled, paused or resumed. */
public interface TransitionListener2 {
    /**
     * Each call passes the transition that fired it. A listener may remove itself from within the
     * call.
     */
    void onTransitionStart(Transition transition);

    void onTransitionEnd(Transition transition);

    void onTransitionCancel(Transition transition);

    void onTransitionPause(Transition transition);

    void onTransitionResume(Transition transition);
}
