/*
 * Declares an empty interface with no methods to implement.
 */
package com.raldarel.gallery.photomanager;

public interface ContentCallback {
}
