/*
 * Declares an empty annotation type with no elements and default retention.
 */
package com.raldarel.gallery.photomanager;

public @interface MarkerAnnotation {
}
