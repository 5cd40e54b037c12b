/*
 * Abstract holder of one LinkedHashMap, which keeps its entries in insertion order.
 */
package com.raldarel.gallery.photomanager;

import java.util.LinkedHashMap;

public abstract class OrderedMapHolder {
    public final LinkedHashMap items = new LinkedHashMap();
}
