/*
 * Empty interface with no methods, usable only as a type tag.
 */
package com.raldarel.gallery.photomanager;

public interface SelectionMarker {
}
