/*
 * Mutable pair of an int and a boolean, defaulting to 0 and false.
 */
package com.raldarel.gallery.photomanager;

public final class IndexFlag {
    public int index = 0;
    public boolean flag = false;
    public IndexFlag(int index, boolean flag) {
        this.index = index;
        this.flag = flag;
    }
    public IndexFlag() {
    }
}
