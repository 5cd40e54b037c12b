/*
 * Empty interface; implementing types gain no members from it.
 */
package com.raldarel.gallery.photomanager;

public interface LayerMarker {
}
