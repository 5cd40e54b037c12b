package com.raldarel.gallery.photomanager;

import android.util.LruCache;

/** A least-recently-used cache holding up to maxSize entries (the loaded typefaces by key). */
public class MemoryCache extends LruCache<Object, Object> {
    public MemoryCache(int maxSize) {
        // LruCache's default sizeOf counts each entry as 1, so maxSize is an entry count.
        super(maxSize);
    }
}
