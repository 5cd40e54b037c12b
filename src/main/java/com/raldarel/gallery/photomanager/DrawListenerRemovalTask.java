/*
 * Runs once after the first draw. It marks the first draw as done in the shared ViewDrawState,
 * flags the owner's visibility state as drawn, detaches the draw listener from the owner's view,
 * and clears that state's pending actions.
 */
package com.raldarel.gallery.photomanager;

import android.view.ViewTreeObserver;

public final class DrawListenerRemovalTask implements Runnable {
    public final PostDrawListener owner;
    public final ViewTreeObserver.OnDrawListener listener;

    public DrawListenerRemovalTask(PostDrawListener owner, ViewTreeObserver.OnDrawListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ViewDrawState instance = ViewDrawState.getInstance();
        ValidationUtils.validate();
        instance.firstDrawDone.set(true);

        owner.visibilityState.drawn = true;

        owner.view.getViewTreeObserver().removeOnDrawListener(listener);

        owner.visibilityState.pendingActions.clear();
    }
}
