package com.bumptech.glide.load.engine;

/**
 * Stand-in for Glide's DiskCacheStrategy. This image loader keeps no disk cache, so the strategy
 * is only carried along with the request options.
 */
public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();
    public static final DiskCacheStrategy DATA = new DiskCacheStrategy();
    public static final DiskCacheStrategy RESOURCE = new DiskCacheStrategy();
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }

    /** Whether fetched data from this origin is worth writing to the disk cache. */
    public boolean isDataCacheable(com.raldarel.gallery.photomanager.DataOrigin origin) {
        // ALL caches local data too here; Glide's ALL caches only remote data.
        if (this == ALL || this == DATA) {
            return origin != com.raldarel.gallery.photomanager.DataOrigin.DATA_DISK_CACHE && origin != com.raldarel.gallery.photomanager.DataOrigin.MEMORY_CACHE;
        }
        return this == AUTOMATIC && origin == com.raldarel.gallery.photomanager.DataOrigin.REMOTE;
    }
}
