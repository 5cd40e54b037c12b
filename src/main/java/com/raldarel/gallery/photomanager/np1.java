package com.raldarel.gallery.photomanager;

/** An open database as the R8-renamed helper code sees it: attached databases, integrity, path. */
public interface np1 {
    Object OooO0oO();

    Object Oooo0();

    String getPath();
}
