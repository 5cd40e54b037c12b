package com.raldarel.gallery.photomanager;

import android.view.ViewGroup;

/**
 * Static pass-throughs to ViewGroup; each call needs a non-null group.
 */
public abstract class ViewGroupHelper {
    public static int getNestedScrollAxes(ViewGroup viewGroup) {
        return viewGroup.getNestedScrollAxes();
    }

    public static boolean isTransitionGroup(ViewGroup viewGroup) {
        return viewGroup.isTransitionGroup();
    }

    public static void setTransitionGroup(ViewGroup viewGroup, boolean z) {
        viewGroup.setTransitionGroup(z);
    }

    /** Holds back (or lets through) layout passes of the group while a transition runs. */
    public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        viewGroup.suppressLayout(suppress);
    }
}
