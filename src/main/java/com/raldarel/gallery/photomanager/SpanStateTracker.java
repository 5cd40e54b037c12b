/*
 * Holds per-span anchor state for a StaggeredGridLayoutManager, and reset returns it to a blank
 * state.
 */
package com.raldarel.gallery.photomanager;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Arrays;

public final class SpanStateTracker {
    public final StaggeredGridLayoutManager layoutManager;
    public int anchorPosition;
    /**
     * Integer.MIN_VALUE means that no line is cached.
     */
    public int cachedLine;
    public boolean anchorValid;
    public boolean fromFirst;
    public boolean gapBlocked;
    public int[] spanAssignments;

    public SpanStateTracker(StaggeredGridLayoutManager staggeredGridLayoutManager) {
        layoutManager = staggeredGridLayoutManager;
        reset();
    }

    public final void reset() {
        // -1 means there is no anchor position.
        anchorPosition = -1;
        cachedLine = Integer.MIN_VALUE;
        anchorValid = false;
        fromFirst = false;
        gapBlocked = false;
        // The array is left alone while it is null; once it exists, every slot is set to -1 and
        // the array is not reallocated.
        int[] assignments = spanAssignments;
        if (assignments != null) {
            Arrays.fill(assignments, -1);
        }
    }
}
