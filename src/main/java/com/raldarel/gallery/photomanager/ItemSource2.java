/*
 * Pairs a getter for one item with a test of whether an object matches.
 */
package com.raldarel.gallery.photomanager;

public interface ItemSource2 {
    Object getItem();

    boolean matches(Object obj);
}
