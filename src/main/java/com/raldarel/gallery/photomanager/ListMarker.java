package com.raldarel.gallery.photomanager;

/**
 * Marks a message list that holds its values unboxed.
 */
public interface ListMarker {
}
