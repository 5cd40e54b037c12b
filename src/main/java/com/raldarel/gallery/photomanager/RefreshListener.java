package com.raldarel.gallery.photomanager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;

/**
 * Several small roles chosen by kind: 0 is the tab strip's default indicator colorizer (cycles
 * through indicatorColors), 1 reloads an album's photos on pull to refresh, 4 reloads the
 * timeline on pull to refresh.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, TabColorizer {
    public final Object target;
    public final int kind;
    public int[] indicatorColors;

    public RefreshListener(int kind) {
        this(null, kind);
    }

    public RefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final int getIndicatorColor(int position) {
        return indicatorColors[position % indicatorColors.length];
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 1:
                new MediaAsyncTask((FolderImageItemActivity) target, 0).execute(new Void[0]);
                return;
            case 4:
                ((TimeLineFragment) target).refreshData();
                return;
            default:
                return;
        }
    }
}
