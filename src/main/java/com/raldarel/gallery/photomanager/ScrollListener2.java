/*
 * Scroll listener that recomputes the visibility of the two given views through
 * ScrollVisibilityHelper.updateVisibility on every onScroll callback; changes in scroll state are
 * ignored.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.AbsListView;

public final class ScrollListener2 implements AbsListView.OnScrollListener {
    public final View topView;
    public final View bottomView;


    public ScrollListener2(View topView, View bottomView) {
        this.topView = topView;
        this.bottomView = bottomView;
    }


    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
        ScrollVisibilityHelper.updateVisibility(absListView, this.topView, this.bottomView);
    }


    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
    }
}
