/*
 * Enumerates three image load sources: network, disc cache, memory cache.
 */
package com.raldarel.gallery.photomanager;

public enum LoadedFrom {
    NETWORK,
    DISC_CACHE,
    MEMORY_CACHE;
}
