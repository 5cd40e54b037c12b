/*
 * Tracks the child transitions of a TransitionGroup: the first child start starts the group, and
 * the group ends when its numAnimators count drops to zero.
 */
package com.raldarel.gallery.photomanager;

public final class TransitionCounterListener extends TransitionListener3 {
    public final TransitionGroup owner;

    public TransitionCounterListener(TransitionGroup group) {
        this.owner = group;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        TransitionGroup group = owner;
        // Ends the group once the last counted child transition has finished.
        if (--group.numAnimators == 0) {
            group.started = false;
            group.end();
        }
        // Detaching after the end keeps a later run of the same transition from decrementing the
        // count again.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        TransitionGroup group = owner;
        if (!group.started) {
            group.start();
            group.started = true;
        }
    }
}
