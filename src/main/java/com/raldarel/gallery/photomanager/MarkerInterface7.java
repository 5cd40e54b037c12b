/*
 * Declares an empty interface with no methods, so implementing it adds a type only.
 */
package com.raldarel.gallery.photomanager;

public interface MarkerInterface7 {
}
