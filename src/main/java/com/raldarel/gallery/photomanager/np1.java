package com.raldarel.gallery.photomanager;

/** An open database as the R8-renamed helper code sees it: attached databases, integrity, path. */
public interface np1 {
    /**
     * Results come as Object, and callers cast them to the types they expect.
     */
    Object getAttachedDbs();

    Object isDatabaseIntegrityOk();

    String getPath();
}
