package com.raldarel.gallery.photomanager;

import android.util.LongSparseArray;

/** A map from long keys to objects (the caches and item-id tables of the helpers). */
public class ShapeAppearance extends LongSparseArray<Object> {
    @Override
    public ShapeAppearance clone() {
        ShapeAppearance copy = new ShapeAppearance();
        for (int i = 0; i < size(); i++) {
            // Keys and value references go into a new map; the value objects themselves are shared
            // with this one.
            copy.put(keyAt(i), valueAt(i));
        }
        return copy;
    }
}
