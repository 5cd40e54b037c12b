package com.raldarel.gallery.photomanager;

/** Marks a Kotlin map that may be changed. */
public interface MutableMapMarker {
}
