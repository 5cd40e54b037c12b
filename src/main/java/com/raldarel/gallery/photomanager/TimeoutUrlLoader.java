/*
 * Turns a GlideUrl model into LoadData whose fetcher is an HttpFetcher, using a timeout read from
 * the request options. When a cache is supplied, URLs go through an LruCache keyed by ModelKey, so
 * a later request whose key matches reuses the first stored GlideUrl.
 */
package com.raldarel.gallery.photomanager;

import android.util.LruCache;

import java.util.ArrayDeque;

public final class TimeoutUrlLoader implements ModelLoader {
    public static final Option TIMEOUT;

    static {
        // Option created with 2500 and a string key; buildLoadData reads it back from each
        // request's options.
        TIMEOUT = Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    }

    public final AssetFileSource modelCache;

    public TimeoutUrlLoader(AssetFileSource modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final boolean handles(Object model) {
        // Accepts every model; the cast fails for any object that is not a GlideUrl.
        GlideUrl url = (GlideUrl) model;
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, DecodeOptions options) {
        GlideUrl url = (GlideUrl) model;
        if (modelCache != null) {
            ModelKey key = ModelKey.obtain(url);
            Object cached = ((LruCache) modelCache.target).get(key);
            ArrayDeque arrayDeque = ModelKey.QUEUE;
            synchronized (arrayDeque) {
                // After the lookup, the key is offered to the shared ModelKey.QUEUE while its lock
                // is held, and a new key is obtained for the put.
                arrayDeque.offer(key);
            }
            GlideUrl cachedUrl = (GlideUrl) cached;
            if (cachedUrl == null) {
                ModelKey freshKey = ModelKey.obtain(url);
                ((LruCache) modelCache.target).put(freshKey, url);
            } else {
                url = cachedUrl;
            }
        }
        int timeout = (Integer) options.get(TIMEOUT);
        return new LoadData(url, new HttpFetcher(url, timeout));
    }
}
