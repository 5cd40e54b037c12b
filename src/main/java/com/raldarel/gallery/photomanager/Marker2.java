/*
 * Declares an empty interface that has no methods.
 */
package com.raldarel.gallery.photomanager;

public interface Marker2 {
}
