package com.raldarel.gallery.photomanager;

/** Gives the disk cache, opening it on first use. */
public interface DiskCacheProvider {
    Cache getDiskCache();
}
