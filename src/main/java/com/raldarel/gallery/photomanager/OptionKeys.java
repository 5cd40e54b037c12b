/*
 * Holds two shared JsonReaderOptions, built once when the class loads: one from the single name
 * "ef", the other from "ty" and "v".
 */
package com.raldarel.gallery.photomanager;

public abstract class OptionKeys {
    public static final JsonReaderOptions LIST_NAMES;
    public static final JsonReaderOptions ITEM_NAMES;

    static {
        LIST_NAMES = JsonReaderOptions.of("ef");
        ITEM_NAMES = JsonReaderOptions.of("ty", "v");
    }
}
