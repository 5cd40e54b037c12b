package com.raldarel.gallery.photomanager;

import java.io.File;
import java.io.IOException;

/** An edit of one disk cache entry: the writer fills getFile(), then the cache commits or aborts it. */
public final class CacheEditor {
    public final DiskLruCache cache;
    public final String key;
    public boolean committed;

    public CacheEditor(DiskLruCache cache, String key) {
        this.cache = cache;
        this.key = key;
    }

    /** The temporary file the writer writes. */
    public File getFile() {
        // The file is the cache's dirty file for this key.
        return this.cache.dirtyFile(this.key);
    }

    public void abort() throws IOException {
        // Ends the edit with success false; the cache decides what happens to the written file.
        DiskLruCache.completeEdit(this.cache, this, false);
    }
}
