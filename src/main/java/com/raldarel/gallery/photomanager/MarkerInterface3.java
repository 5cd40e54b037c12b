/*
 * Declares an empty interface with no methods or constants.
 */
package com.raldarel.gallery.photomanager;

public interface MarkerInterface3 {
}
