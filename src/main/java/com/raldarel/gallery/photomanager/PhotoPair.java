/*
 * Holds a list item, a menu container and an integer index in final fields set once by the
 * constructor.
 */
package com.raldarel.gallery.photomanager;

public final class PhotoPair {

    public final ListItem leftItem;
    public final MenuContainer rightItem;
    public final int index;

    public PhotoPair(ListItem itemLeft, MenuContainer itemRight, int testId) {
        this.leftItem = itemLeft;
        this.rightItem = itemRight;
        this.index = testId;
    }

}
