/*
 * Immutable holder for the views of a timeline screen, including a nested MainFunctionBinding.
 * Each view reference is fixed once in the constructor and exposed as a public final field, so
 * callers read views directly instead of looking them up, and getRoot hands back the root
 * RelativeLayout passed first.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.raldarel.gallery.photomanager.fastscroll.FastScrollRecyclerView;
import com.raldarel.gallery.photomanager.superwidget.HorizontalListView;

public final class TimeLineBinding implements ViewBinding {
    public final CardView cardRecent;
    public final DotProgressBar dotProgress;
    /**
     * Binding of another layout rather than a single view, so its own fields reach further views.
     */
    public final MainFunctionBinding mainFunction;
    public final HorizontalListView hlistRecent;
    public final ImageView imgScrollToTop;
    public final LinearLayout linEmpty;
    public final ProgressBar progress;
    public final RelativeLayout llTop;
    public final FastScrollRecyclerView rvTimeLine;
    public final RelativeLayout rootLayout;
    public final SwipeRefreshLayout swipeTime;
    public final TextView tvRemoveRecent;

    /**
     * The parameter order differs from the field order: llTop comes before mainFunction.
     * Positional callers must follow this signature.
     */
    public TimeLineBinding(RelativeLayout rootLayout, CardView cardRecent, DotProgressBar dotProgress, HorizontalListView hlistRecent, ImageView imgScrollToTop, LinearLayout linEmpty, RelativeLayout llTop, MainFunctionBinding mainFunction, ProgressBar progress, FastScrollRecyclerView rvTimeLine, SwipeRefreshLayout swipeTime, TextView tvRemoveRecent) {
        // Each argument is stored as given with no null checks, so a null view shows up only when
        // a caller uses that field.
        this.rootLayout = rootLayout;
        this.cardRecent = cardRecent;
        this.dotProgress = dotProgress;
        this.hlistRecent = hlistRecent;
        this.imgScrollToTop = imgScrollToTop;
        this.linEmpty = linEmpty;
        this.llTop = llTop;
        this.mainFunction = mainFunction;
        this.progress = progress;
        this.rvTimeLine = rvTimeLine;
        this.swipeTime = swipeTime;
        this.tvRemoveRecent = tvRemoveRecent;
    }

    /**
     * Returns the rootLayout argument, the same object on every call.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
