package com.raldarel.gallery.photomanager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclasses must implement both callbacks; there are no empty defaults.
 */
public abstract class RecyclerViewScrollListener {
    // Called when the scroll state changes
    public abstract void onScrollStateChanged(RecyclerView recyclerView, int newState);

    // Called during scrolling
    public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
