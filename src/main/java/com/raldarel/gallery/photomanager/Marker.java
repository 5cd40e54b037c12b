package com.raldarel.gallery.photomanager;

/**
 * Marker interface with no members, used only as a type tag.
 * Empty interface that declares no methods.
 * Empty type used only as a marker.
 */
public interface Marker {
}
