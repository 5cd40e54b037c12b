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
    public final CardView cardView;
    public final DotProgressBar dotProgressBar;
    public final ForgotPasswordViews emptyView;
    public final HorizontalListView horizontalListView;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final ProgressBar progressBar;
    public final RelativeLayout headerLayout;
    public final FastScrollRecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView titleView;

    /**
     * The parameter order differs from the field order: headerLayout comes before emptyView.
     * Positional callers must follow this signature.
     */
    public TimeLineBinding(RelativeLayout rootLayout, CardView cardView, DotProgressBar dotProgressBar, HorizontalListView horizontalListView, ImageView imageView, LinearLayout linearLayout, RelativeLayout headerLayout, ForgotPasswordViews emptyView, ProgressBar progressBar, FastScrollRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView titleView) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.dotProgressBar = dotProgressBar;
        this.horizontalListView = horizontalListView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.headerLayout = headerLayout;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleView = titleView;
    }

    /**
     * The root is the outer RelativeLayout, which is the first constructor argument.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
