/*
 * Gives each instance its own fresh HashMap, next to one static IndexedValue built with 0.
 */
package com.raldarel.gallery.photomanager;

import java.util.HashMap;

public final class SharedMapHolder {
    public static final IndexedValue EMPTY = new IndexedValue(0);
    public final HashMap map = new HashMap<>();
}
