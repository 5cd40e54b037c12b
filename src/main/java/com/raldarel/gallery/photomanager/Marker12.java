/*
 * Declares an annotation type that has no elements and no retention setting.
 */
package com.raldarel.gallery.photomanager;

public @interface Marker12 {
}
