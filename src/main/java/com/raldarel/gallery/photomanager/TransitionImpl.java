package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** Transition library used by fragment transitions: adds target views to a transition object. */
public abstract class TransitionImpl {
    public abstract void addTargets(Object transition, ArrayList views);

    /** Collects the visible views under root that take part in a transition (groups marked as such count as one). */
    public static void captureTransitioningViews(ArrayList views, View view) {
        // INVISIBLE and GONE views are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // A transition group is added as one view, and its children are not visited.
            if (group.isTransitionGroup()) {
                views.add(group);
                return;
            }
            // Recursion goes as deep as the view tree.
            for (int i = 0; i < group.getChildCount(); i++) {
                captureTransitioningViews(views, group.getChildAt(i));
            }
        } else {
            views.add(view);
        }
    }
}
