/*
 * Lets a plain view listener drive a CarouselLayoutManager, whose static handler receives the
 * manager explicitly as its first argument.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Forwards every layout change of the observed view, with its old and new bounds, to
 * CarouselLayoutManager.onRecyclerViewLayoutChange for the manager given at construction.
 */
public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * Stored but has no effect on the forwarded call, since both branches of the switch below make
     * the same call.
     */
    public final int mode;
    public final CarouselLayoutManager manager;

    public CarouselLayoutChangeListener(CarouselLayoutManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.mode) {
            case 0:
                // Passes the new bounds first and the old bounds after, in the order the callback
                // receives them.
                CarouselLayoutManager.onRecyclerViewLayoutChange(this.manager, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            default:
                CarouselLayoutManager.onRecyclerViewLayoutChange(this.manager, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
        }
    }
}
