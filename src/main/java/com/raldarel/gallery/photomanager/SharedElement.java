/*
 * Groups the data for one shared element in a transition: the view, its name, the transition data,
 * a window-keyed transition and earlier transition values.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

public final class SharedElement {

    public final Transition transitionData;
    public final WindowKey transition;
    public final String name;
    public final View view;
    public final TransitionValues listener;

    /**
     * Names shift on the way in: transition goes to transitionData, sharedElementTransition to
     * transition, and previousSharedValues to listener.
     */
    public SharedElement(View sharedElement, String name, Transition transition, WindowIdKey sharedElementTransition, TransitionValues previousSharedValues) {
        this.view = sharedElement;
        this.name = name;
        this.listener = previousSharedValues;
        this.transition = sharedElementTransition;
        this.transitionData = transition;

    }
}
