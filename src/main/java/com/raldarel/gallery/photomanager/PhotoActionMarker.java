package com.raldarel.gallery.photomanager;

/** Marks a Kotlin read-only collection type (no members). */
public interface PhotoActionMarker {
}
