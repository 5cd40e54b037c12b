package com.raldarel.gallery.photomanager;

/**
 * A load from the model's source: the load data being fetched, and the data kept to be written
 * to the disk cache before it is decoded. KeyLockMap (as DataCallback) reports its fetch.
 */
public final class SourceGenerator {
    public final DecodeHelper helper;
    public final LoadCallback callback;
    /** The load in progress; a report from any other load is ignored. */
    public volatile LoadData loadData;
    /** Fetched data waiting to be cached. */
    public Object dataToCache;
    /** The key the fetched data is reported under. */
    public CacheKey originalKey;

    /**
     * A new generator has no load, no data to cache and no key until a fetch reports.
     */
    public SourceGenerator(DecodeHelper helper, LoadCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }
}
