/*
 * Three display modes, each carrying an int value, 1 to 3 in declaration order.
 */
package com.raldarel.gallery.photomanager;

public enum DisplayMode {
    SHOW_ALWAYS(1),
    SHOW_ON_TOUCH(2),
    NOT_SHOW(3);

    public final int value;

    DisplayMode(int i) {
        this.value = i;
    }
}
