/*
 * Snaps a RecyclerView once after movement: onScrolled records that content actually moved, and
 * when scrolling goes idle with that flag set, the flag is cleared and the snap helper aligns to
 * its target view.
 */
package com.raldarel.gallery.photomanager;

import androidx.recyclerview.widget.RecyclerView;

public final class SnapScrollListener extends RecyclerViewScrollListener {


    public boolean hasScrolled = false;
    public final SnapController snapHelper;

    public SnapScrollListener(SnapController snapHelper) {

        this.snapHelper = snapHelper;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A callback with both deltas zero, as RecyclerView sends after layout, does not count as
        // a scroll.
        if (dx != 0 || dy != 0) {
            hasScrolled = true;
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (hasScrolled) {
                hasScrolled = false;
                snapHelper.snapToTargetExistingView();
            }

        }
    }


}
