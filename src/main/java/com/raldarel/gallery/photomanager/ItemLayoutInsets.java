/*
 * Immutable holder that pairs a RecyclerViewHolder with four int offsets for left, top, right and
 * bottom. It only stores the values and does no checks or calculation.
 */
package com.raldarel.gallery.photomanager;

public final class ItemLayoutInsets {
    public final androidx.recyclerview.widget.RecyclerViewHolder layoutManager;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public ItemLayoutInsets(final androidx.recyclerview.widget.RecyclerViewHolder layoutManager,
                     final int left,
                     final int top,
                     final int right,
                     final int bottom) {
        this.layoutManager = layoutManager;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
