package com.raldarel.gallery.photomanager;

/**
 * Where loaded data came from: the device, the network, one of the two disk caches or memory.
 */
public enum DataOrigin {
    LOCAL,
    REMOTE,
    /**
     * Data cache entries hold original fetched data; resource cache entries hold decoded results.
     */
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
