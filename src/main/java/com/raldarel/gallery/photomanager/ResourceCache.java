package com.raldarel.gallery.photomanager;

import android.util.SparseIntArray;

import java.util.HashMap;

/**
 * Declares no fields, so every instance is equivalent.
 */
public final class ResourceCache {

    public ResourceCache() {
        // The created instances are not kept.
        new SparseIntArray();
        new HashMap<>();
    }
}
