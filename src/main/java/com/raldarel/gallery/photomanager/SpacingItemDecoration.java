/*
 * Gives each list item a fixed empty gap beneath it.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves the given space below every item of a list. */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public SpacingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so the last item also gets the gap.
        outRect.bottom = space;
    }
}
