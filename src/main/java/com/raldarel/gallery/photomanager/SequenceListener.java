package com.raldarel.gallery.photomanager;

/**
 * Transition listener by kind; kind 2 chains a sequential group: when the previous child ends,
 * the next child is run.
 */
public final class SequenceListener extends TransitionListener3 {
    public final int kind;
    public final TransitionGroup group;
    public final Transition next;

    public SequenceListener(int kind, TransitionGroup group, Transition next) {
        this.kind = kind;
        this.group = group;
        this.next = next;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Starts the next child only after this one has ended, so the group runs in sequence.
        next.runAnimators();
        // Removed so that a later run of this child does not start next again.
        transition.removeListener(this);
    }
}
