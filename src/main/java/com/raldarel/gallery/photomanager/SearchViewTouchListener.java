/*
 * Passes every touch on its view to SearchView.consumeBackgroundTouch and returns that result as
 * whether the event was consumed.
 */
package com.raldarel.gallery.photomanager;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        return SearchView.consumeBackgroundTouch(v, event);
    }

}
