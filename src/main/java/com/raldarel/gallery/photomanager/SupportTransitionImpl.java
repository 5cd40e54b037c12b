package com.raldarel.gallery.photomanager;

import java.util.ArrayList;

/**
 * {@link TransitionImpl} for the support transition library. That library is not in this build,
 * so it adds targets only to transitions that are platform ones.
 */
public final class SupportTransitionImpl extends TransitionImpl {
    @Override
    public void addTargets(Object transition, ArrayList views) {
        // Every transition is passed on to FragmentTransitionHelper.NOOP_IMPL.
        FragmentTransitionHelper.NOOP_IMPL.addTargets(transition, views);
    }
}
