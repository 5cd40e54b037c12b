/*
 * When run, assigns transition names through ViewTagRegistry.setTransitionName for the first count
 * entries of two list pairs: views with transitionNames, and sharedViews with sharedNames. All
 * four lists must hold at least count elements, or get throws IndexOutOfBoundsException. Each
 * entry must be a View or a String as cast.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class TransitionNameRestorer implements Runnable {
    public final int count;
    public final ArrayList views;
    public final ArrayList transitionNames;
    public final ArrayList sharedViews;
    public final ArrayList sharedNames;

    public TransitionNameRestorer(final int count, final ArrayList list, final ArrayList list2, final ArrayList list3, final ArrayList list4) {
        this.count = count;
        this.views = list;
        this.transitionNames = list2;
        this.sharedViews = list3;
        this.sharedNames = list4;
    }

    @Override
    public final void run() {
        // The loop variable shadows the count field; the bound is this.count.
        for (int count = 0; count < this.count; ++count) {
            final View view = (View) this.views.get(count);
            final String transitionName = (String) this.transitionNames.get(count);
            final WeakHashMap map = ViewTagRegistry.viewMap;
            ViewTagRegistry.setTransitionName(view, transitionName);

            final View view2 = (View) this.sharedViews.get(count);
            ViewTagRegistry.setTransitionName(view2, (String) this.sharedNames.get(count));
        }
    }
}
