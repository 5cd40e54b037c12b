package com.raldarel.gallery.photomanager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A pull-to-refresh listener of the album and video tabs and the recent screen. */
public interface DataRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
