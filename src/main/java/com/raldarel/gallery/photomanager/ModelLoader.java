package com.raldarel.gallery.photomanager;

/**
 * Turns a model (file, uri, url, ...) into the cache key and DataFetcher2 that load its data.
 */
public interface ModelLoader {
    LoadData buildLoadData(Object model, int width, int height, DecodeOptions options);

    boolean handles(Object model);
}
