/*
 * Forwards transition target changes to a platform android.transition.Transition.
 */
package com.raldarel.gallery.photomanager;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

/** {@link TransitionImpl} over the platform's android.transition classes. */
public final class PlatformTransitionImpl extends TransitionImpl {
    @Override
    public void addTargets(Object transition, ArrayList views) {
        Transition t = (Transition) transition;
        // A missing transition is skipped, so no targets are added.
        if (t == null) {
            return;
        }
        for (Object view : views) {
            // Each element must be a View, or the cast throws.
            t.addTarget((View) view);
        }
    }
}
