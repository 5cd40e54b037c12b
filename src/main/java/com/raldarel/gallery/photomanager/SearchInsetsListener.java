package com.raldarel.gallery.photomanager;

import android.view.View;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

/**
 * Adapter that lets the search view receive inset callbacks through two listener interfaces.
 */
public final class SearchInsetsListener implements WindowInsetsListener, ViewUtils.OnApplyWindowInsetsListener {

    /**
     * The search view is stored once and receives every callback, with or without the initial
     * padding.
     */
    public SearchInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    /**
     * Forwards the insets, together with the view's initial relative padding, to the search view.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets,
                                      ViewUtils.RelativePadding initialPadding) {
        return SearchView.applyStatusBarInsetWithPadding(this.searchView, v, insets, initialPadding);
    }

    /**
     * Forwards the window insets to the search view.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return SearchView.applyStatusBarInset(this.searchView, v, insets);
    }

    public final SearchView searchView;
}
