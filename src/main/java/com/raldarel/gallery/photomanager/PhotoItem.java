package com.raldarel.gallery.photomanager;

/**
 * Marker for an item handed to selection and result listeners.
 */
public interface PhotoItem {
}
