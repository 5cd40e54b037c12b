package com.raldarel.gallery.photomanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a list so that one item comes to rest at the snap position: subclasses pick the item and
 * say how far it is from where it should be.
 */
public abstract class SnapController {
    public RecyclerView recyclerView;

    public abstract View findSnapView(RecyclerView.LayoutManager layoutManager);

    /** {dx, dy} from the view's place to its snapped place. */
    public abstract int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView);

    /** Moves the list so the current snap item sits on the snap position. */
    public final void snapToTargetExistingView() {
        // With no list or no layout manager there is nothing to snap.
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        // The result needs at least two entries, x first and y second.
        int[] distance = calculateDistanceToFinalSnap(layoutManager, snapView);
        // When the view is already in place, no scroll is issued.
        if (distance[0] != 0 || distance[1] != 0) {
            recyclerView.scrollBy(distance[0], distance[1]);
        }
    }
}
