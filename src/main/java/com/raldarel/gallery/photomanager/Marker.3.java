package com.raldarel.gallery.photomanager;

/**
 * Empty type used only as a marker.
 */
public interface Marker {}
