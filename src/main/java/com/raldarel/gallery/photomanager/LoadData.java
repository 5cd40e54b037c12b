package com.raldarel.gallery.photomanager;

import java.util.Collections;
import java.util.List;

/**
 * What a ModelLoader built for one model: the key its data is cached under and the fetcher
 * that loads it.
 */
public final class LoadData {
    public final CacheKey sourceKey;
    public final List alternateKeys;
    public final DataFetcher2 fetcher;

    public LoadData(CacheKey sourceKey, DataFetcher2 fetcher) {
        this.sourceKey = sourceKey;
        // This constructor sets no alternate keys. The list is empty and immutable, so callers
        // must not add to it.
        this.alternateKeys = Collections.emptyList();
        this.fetcher = fetcher;
    }
}
