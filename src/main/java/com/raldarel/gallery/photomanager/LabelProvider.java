package com.raldarel.gallery.photomanager;

/** Gives the fast scroller's bubble the text for an adapter position. */
public interface LabelProvider {
    /**
     * The position is an adapter position, within the adapter's item count.
     */
    String getLabel(int position);
}
