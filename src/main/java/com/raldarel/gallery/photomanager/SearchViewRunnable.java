/*
 * Runnable that performs one of four SearchView actions when run, chosen by the integer action, so
 * one class can be posted for each of them.
 */
package com.raldarel.gallery.photomanager;

import com.google.android.material.search.SearchView;

public final class SearchViewRunnable implements Runnable {
    public final SearchView searchView;
    public final int action;

    public SearchViewRunnable(SearchView searchView, int action) {
        this.action = action;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        // 0 clears focus and hides the keyboard, 1 shows the view, 2 hides it, and any other value
        // requests focus and shows the keyboard if needed.
        switch(action) {
            case 0:
                SearchView.clearFocusAndHideKeyboardDeferred(this.searchView);
                break;
            case 1:
                this.searchView.show();
                break;
            case 2:
                SearchView.hideDeferred(this.searchView);
                break;
            default:
                this.searchView.requestFocusAndShowKeyboardIfNeeded();
        }
    }
}
