package com.raldarel.gallery.photomanager;

/**
 * Callback interface that extends PhotoItem.
 */
public interface ResultCallback extends PhotoItem {
    /** Whether the notification id checked was already stored. */
    void onResult(boolean duplicated);
}
