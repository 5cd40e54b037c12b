package com.raldarel.gallery.photomanager;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;
import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

/**
 * Several small roles chosen by kind: 0 is the tab strip's default indicator colorizer (cycles
 * through indicatorColors), 1 reloads an album's photos on pull to refresh, 4 reloads the
 * timeline on pull to refresh, 6 a tap on a photo of the viewer (PhotoSlidePagerAdapter), which
 * hides the viewer's bars over a black background or brings them back (ActivityTask 21), 7 lets
 * the app-open ad show again once a video album's ⋮ menu closes.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, TabColorizer, ViewTapListener, AdFlagListener {
    public final Object target;
    public final int kind;
    public int[] indicatorColors;

    /**
     * Kinds 0 and 7 do not read target, so null is enough for them.
     */
    public RefreshListener(int kind) {
        this(null, kind);
    }

    public RefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void toggleSystemUi() {
        // Only kind 6 calls this, with a PhotoSlidePagerAdapter as target.
        ShowImageActivity activity = (ShowImageActivity) ((PhotoSlidePagerAdapter) this.target).activity;
        if (activity.chromeVisible) {
            activity.chromeVisible = false;
            ShowImageActivity.binding.layoutD.setVisibility(View.GONE);
            ShowImageActivity.binding.layoutG.setVisibility(View.GONE);
            // Hiding fades the background from white to black over 240 ms while the two bars are
            // hidden.
            ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(),
                    ColorUtils.getColor(activity, R.color.white), ColorUtils.getColor(activity, R.color.md_black_1000));
            animator.setDuration(240L);
            animator.addUpdateListener(new AnimatorUpdateHandler(activity, 2));
            animator.start();
            return;
        }
        ShowImageActivity.binding.layoutD.setVisibility(View.VISIBLE);
        ShowImageActivity.binding.layoutG.setVisibility(View.VISIBLE);
        // Showing sets the bars visible here; ActivityTask 21 does the rest on the UI thread.
        activity.runOnUiThread(new ActivityTask(activity, 21));
    }

    @Override
    public final int getIndicatorColor(int position) {
        // Colors repeat: with 3 colors, position 4 gets color 1. An empty array throws
        // ArithmeticException.
        return indicatorColors[position % indicatorColors.length];
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 1:
                // Kind 0 of MediaAsyncTask reloads the album's photos.
                new MediaAsyncTask((FolderImageItemActivity) target, 0).execute(new Void[0]);
                return;
            case 4:
                ((TimeLineFragment) target).refreshData();
                return;
            default:
                return;
        }
    }

    @Override
    public final void resetAdShowingFlag() {
        AppOpenManagerAds.check_ShowingAd = false;
    }
}
