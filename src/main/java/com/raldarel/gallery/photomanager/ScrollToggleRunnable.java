/*
 * Deferred task that updates the two views' visibility against one of the owner's containers. kind
 * 0 uses topAnimator, and any other value uses bottomAnimator.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

public final class ScrollToggleRunnable implements Runnable {
    public final View firstView;
    public final View secondView;
    public final ScrollVisibilityHelper owner;
    public final int kind;

    public ScrollToggleRunnable(ScrollVisibilityHelper scrollVisibilityHelper, View view, View view2, int i) {

        this.kind = i;
        this.owner = scrollVisibilityHelper;
        this.firstView = view;
        this.secondView = view2;
    }


    @Override
    public final void run() {
        int i = this.kind;
        View view = this.secondView;
        View view2 = this.firstView;
        ScrollVisibilityHelper scrollVisibilityHelper = this.owner;
        switch (i) {
            case 0:
                // firstView goes as the second argument and secondView as the third, the same
                // order in which the constructor received them.
                ScrollVisibilityHelper.updateVisibility(scrollVisibilityHelper.topAnimator, view2, view);
                return;
            default:
                ScrollVisibilityHelper.updateVisibility(scrollVisibilityHelper.bottomAnimator, view2, view);
                return;
        }
    }
}
