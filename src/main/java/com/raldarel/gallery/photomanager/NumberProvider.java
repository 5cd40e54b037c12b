/*
 * Supplies a single int value through getNumber.
 */
package com.raldarel.gallery.photomanager;

public interface NumberProvider {

    int getNumber();

}
