package com.raldarel.gallery.photomanager;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fast-scroll bars of a RecyclerView: ScrollListener kind 0 sizes and places the thumbs as the list
 * scrolls, the animator fades the thumb and track layers (AlphaAnimationListener), and
 * DeferredTask2 kind 0 fades them out. state: 1 fading in, 2 shown, 3 fading out.
 */
public final class GalleryView {
    public RecyclerView recyclerView;
    public View hostView;
    public Drawable primaryLayer;
    public Drawable secondaryLayer;
    public int viewWidth;
    public int viewHeight;
    public int minThumbSize;
    public boolean verticalScrollable;
    public boolean horizontalScrollable;
    /**
     * Thumb positions and lengths along each axis, set as the list scrolls.
     */
    public int verticalThumbOffset;
    public int verticalThumbLength;
    public int horizontalThumbOffset;
    public int horizontalThumbLength;
    /** 0: nothing to show, 1: the bars are shown. */
    public int scrollState;
    public int state;
    /**
     * Runs 0 to 1; each update goes to AlphaAnimationListener.
     */
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);

    public GalleryView() {
        animator.addUpdateListener(new AlphaAnimationListener(this));
    }

    /** Keeps the new scroll state and redraws the host. */
    public final void setScrollState(int scrollState) {
        this.scrollState = scrollState;
        // Before a host is set, the state is stored without a redraw.
        if (hostView != null) {
            hostView.invalidate();
        }
    }
}
