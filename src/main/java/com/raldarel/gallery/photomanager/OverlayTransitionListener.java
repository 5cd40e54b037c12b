/*
 * Keeps a temporary overlay view in the scene root's overlay in step with a transition's
 * lifecycle. The view is removed when the transition ends or pauses and re-added when it resumes.
 * At the end, the saved-overlay tag on the target view is cleared as well.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public final class OverlayTransitionListener extends TransitionListener3 {
    public final OverlayVisibility transition;
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View targetView;

    public OverlayTransitionListener(OverlayVisibility overlayVisibility, ViewGroup viewGroup, View view, View view2) {
        this.transition = overlayVisibility;
        this.sceneRoot = viewGroup;
        this.overlayView = view;
        this.targetView = view2;
    }

    @Override
    public final void onTransitionEnd(Transition transitionBase) {
        // Clears the target's saved-overlay tag, removes the overlay view, then unregisters this
        // listener so later transition events no longer reach it.
        this.targetView.setTag(R.id.save_overlay_view, (Object) null);
        ((ViewGroupOverlay) new OverlayWrapper(this.sceneRoot).overlay).remove(this.overlayView);
        transitionBase.removeListener(this);
    }

    @Override
    public final void onTransitionPause(Transition transitionBase) {
        ((ViewGroupOverlay) new OverlayWrapper(this.sceneRoot).overlay).remove(this.overlayView);
    }

    @Override
    public final void onTransitionResume(Transition transitionBase) {
        View view = this.overlayView;
        // On resume the view goes back into the overlay only if it has no parent; if it is already
        // attached somewhere, the transition is cancelled instead.
        if (view.getParent() == null) {
            ((ViewGroupOverlay) new OverlayWrapper(this.sceneRoot).overlay).add(view);
            return;
        }
        this.transition.cancel();
    }
}
