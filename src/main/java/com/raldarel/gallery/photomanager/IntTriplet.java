/*
 * Mutable holder for three ints, filled from the constructor's last, trans and display arguments
 * in that order.
 */
package com.raldarel.gallery.photomanager;

public final class IntTriplet {
    public int first = 0;
    public int second = 0;
    public int third = 0;

    public IntTriplet(int last, int trans, int display) {
        this.first = last;
        this.second = trans;
        this.third = display;
    }
}
