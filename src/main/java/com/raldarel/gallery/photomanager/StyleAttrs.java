/*
 * Holds one shared static array of twelve integer identifiers kept in a fixed order.
 */
package com.raldarel.gallery.photomanager;

public abstract class StyleAttrs {
    public static final int[] ATTRS = {
            16842948,
            16842987,
            16842993,
            2130903530,
            2130903531,
            2130903532,
            2130903533,
            2130903534,
            2130903715,
            2130904065,
            2130904165,
            2130904176
    };
}
