package com.raldarel.gallery.photomanager;

import java.io.File;

/** A disk cache of files by key; put writes an entry through its writer only when it is absent. */
public interface Cache {
    File get(CacheKey key);

    /**
     * An existing entry is kept; writer runs only to create a missing one.
     */
    void put(CacheKey key, FetchCallback writer);
}
