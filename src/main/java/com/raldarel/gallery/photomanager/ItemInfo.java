/*
 * Item details that add flags and a duration to SizeSource.
 */
package com.raldarel.gallery.photomanager;

public interface ItemInfo extends SizeSource {
    int getFlags();
    long getDuration();

    Object OoooOOO();

    Object OooOOOo();
}
