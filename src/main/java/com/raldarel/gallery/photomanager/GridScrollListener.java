package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.AbsListView;

import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;
import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;

/**
 * Shows a grid screen's scroll-to-top button once the grid is scrolled away from its first row
 * (kind 0 an album's photos, 1 a video album's videos).
 */
public final class GridScrollListener implements AbsListView.OnScrollListener {
    public final Object target;
    public final int kind;

    public GridScrollListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Scroll state changes are not used; visibility follows the first visible position only.
     */
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Kind 0 casts to FolderImageItemActivity; any other kind is taken as VideoItemActivity.
        View button = kind == 0
                ? ((FolderImageItemActivity) target).scrollToTopButton
                : ((VideoItemActivity) target).views.imgScrolltoTop;
        if (button != null) {
            // Shown once the first item is scrolled off (firstVisibleItem 1); INVISIBLE rather
            // than GONE keeps its space in the layout.
            button.setVisibility(firstVisibleItem > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
