package com.raldarel.gallery.photomanager;

/** Told of a tap and a long press on the item at an adapter position. */
public interface ItemClickListener {
    /**
     * position is the adapter position at the time of the tap.
     */
    void onItemClick(int position);

    void onItemLongClick(int position);
}
