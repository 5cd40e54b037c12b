package com.raldarel.gallery.photomanager;

import android.view.ViewTreeObserver;

/**
 * A global layout listener and the tree observer it was added to, so it can be removed when its
 * view is detached.
 */
public class LayoutListenerTarget {
    /**
     * The listener must be removed from this same observer, so it is kept alongside the listener.
     */
    public ViewTreeObserver viewTreeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public LayoutListenerTarget(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.viewTreeObserver = viewTreeObserver;
        this.layoutListener = layoutListener;
    }
}
