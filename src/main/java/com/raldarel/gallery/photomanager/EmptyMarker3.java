/*
 * Marker interface with no members, so it only tags the types that implement it.
 */
package com.raldarel.gallery.photomanager;

public interface EmptyMarker3 {
}
