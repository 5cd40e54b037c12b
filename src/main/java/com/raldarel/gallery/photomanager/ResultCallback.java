package com.raldarel.gallery.photomanager;

/**
 * Callback interface that extends PhotoItem.
 */
public interface ResultCallback extends PhotoItem {
}
