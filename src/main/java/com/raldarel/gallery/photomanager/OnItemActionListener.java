/*
 * Callbacks for when a photo item is selected or deselected.
 */
package com.raldarel.gallery.photomanager;

public interface OnItemActionListener {
    void onItemDeselected(PhotoItem photoItem);

    void onItemSelected(PhotoItem photoItem);
}
