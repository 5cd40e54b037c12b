package com.raldarel.gallery.photomanager;

import android.util.SparseArray;

/** Int-keyed map of a drawable state's ids; copies on clone. */
public class ColorState extends SparseArray<Object> {
    @Override
    public ColorState clone() {
        // The cast holds because SparseArray's clone keeps the runtime class.
        return (ColorState) super.clone();
    }
}
