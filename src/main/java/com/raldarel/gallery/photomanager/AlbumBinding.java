/*
 * Holds the album tab's views, already found and cast, so AlbumFragment reaches them through
 * fields instead of lookups; the constructor only stores what it is given, and getRoot hands back
 * the top-level refresh layout.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

/** The views of the album tab (layout fragment_album) that AlbumFragment uses. */
public final class AlbumBinding implements ViewBinding {
    /**
     * The top-level view that getRoot returns; it has the same type as swipeRefreshLayout, which
     * is stored in its own field.
     */
    public final SwipeRefreshLayout rootView;
    public final RecyclerView recyclerView;
    public final ImageView scrollToTopButton;
    public final ImageView sortButton;
    public final ImageView viewTypeButton;
    /** The sort row (lin_sort), hidden with the shortcut row while the list is scrolled. */
    public final LinearLayout sortBackground;
    /**
     * Binding of the nested shortcut row, kept as a binding of its own rather than spread into
     * these fields.
     */
    public final MainFunctionBinding mainFunction;
    public final DotProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView sortLabel;

    /**
     * Each argument is stored unchanged; no view is looked up or checked for null here.
     */
    public AlbumBinding(SwipeRefreshLayout rootView, RecyclerView recyclerView, ImageView scrollToTopButton, ImageView sortButton, ImageView viewTypeButton, LinearLayout sortBackground, MainFunctionBinding mainFunction, DotProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout, TextView sortLabel) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.scrollToTopButton = scrollToTopButton;
        this.sortButton = sortButton;
        this.viewTypeButton = viewTypeButton;
        this.sortBackground = sortBackground;
        this.mainFunction = mainFunction;
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.sortLabel = sortLabel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
