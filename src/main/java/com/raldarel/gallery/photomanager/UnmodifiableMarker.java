package com.raldarel.gallery.photomanager;

/**
 * Marks a message enum value; such values have no content hash.
 */
public interface UnmodifiableMarker {
}
