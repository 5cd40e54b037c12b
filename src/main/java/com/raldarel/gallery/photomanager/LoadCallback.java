package com.raldarel.gallery.photomanager;

public interface LoadCallback {
    void onFetchFailed(CacheKey cacheKey, Exception exc, ResourceFetcher resourceFetcher, DataOrigin dataOrigin);

    /**
     * Ready and failed callbacks both report the fetcher and data origin used.
     */
    void onFetchReady(CacheKey cacheKey, Object obj, ResourceFetcher resourceFetcher, DataOrigin dataOrigin, CacheKey cacheKey2);

    void retry();

}
