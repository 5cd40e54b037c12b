package com.raldarel.gallery.photomanager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The shared Glide option sets the app's thumbnail lists apply: thumbnails are cached in full.
 */
public final class RequestConfigHolder {
    public static final DiskCacheStrategy CACHE_STRATEGY = DiskCacheStrategy.ALL;
    public static final GlideRequestConfig config = new GlideRequestConfig().cacheStrategy(CACHE_STRATEGY);
    /**
     * All three names refer to one instance, so a setter called through any of them changes all
     * three.
     */
    public static final GlideRequestConfig defaultConfig = config;
    public static final GlideRequestConfig DEFAULT_OPTIONS = config;

    private RequestConfigHolder() {
    }
}
