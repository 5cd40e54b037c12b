/*
 * Supplies one untyped value on demand through its single method.
 */
package com.raldarel.gallery.photomanager;

public interface ValueProvider {
    Object get();
}
