/*
 * Singleton model loader that accepts every model, keying it by ObjectKey and fetching it with
 * ModelFetcher(obj, 1), regardless of size or options.
 */
package com.raldarel.gallery.photomanager;

public final class ObjectLoaderFactory implements ModelLoader {
    public static final ObjectLoaderFactory INSTANCE = new ObjectLoaderFactory();

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, DecodeOptions options) {
        return new LoadData(new ObjectKey(obj), new ModelFetcher(obj, 1));
    }

    @Override
    public final boolean handles(Object obj) {
        return true;
    }
}
