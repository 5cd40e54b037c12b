/*
 * Runnable that performs one of two deferred view actions chosen by an integer code: code 0 clears
 * a ViewWithIcon's pending refresh and reruns its drawable-state update, and any other code shows
 * a Toolbar's overflow menu.
 */
package com.raldarel.gallery.photomanager;

import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

public final class DeferredViewTask implements Runnable {
    public final int action;
    public final ViewGroup view;

    /**
     * The view must match its code's type, or run throws ClassCastException.
     */
    public DeferredViewTask(ViewGroup viewGroup, int i) {
        this.action = i;
        this.view = viewGroup;
    }

    @Override
    public final void run() {
        int i = this.action;
        ViewGroup viewGroup = this.view;
        switch (i) {
            case 0:
                ViewWithIcon viewWithIcon = (ViewWithIcon) viewGroup;
                viewWithIcon.pendingRefresh = null;
                viewWithIcon.drawableStateChanged();
                return;
            default:
                ((Toolbar) viewGroup).showOverflowMenu();
                return;
        }
    }
}
