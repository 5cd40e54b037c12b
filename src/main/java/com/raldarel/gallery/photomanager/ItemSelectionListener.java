/*
 * Callback that is given a position when an item is selected or deselected.
 */
package com.raldarel.gallery.photomanager;

public interface ItemSelectionListener {
    void onItemSelected(int position);

    void onItemDeselected(int position);
}
