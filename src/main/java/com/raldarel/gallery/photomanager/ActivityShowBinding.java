package com.raldarel.gallery.photomanager;

import java.util.concurrent.locks.ReentrantLock;

/**
 * R8-merged holder. Image loader role: what one display request loads, read by
 * LoadAndDisplayImageTask and DisplayBitmapTask.
 */
public final class ActivityShowBinding {
    /** The memory-cache key the view is registered under in the engine. */
    public Object uri;
    /** The image URI that is loaded (disk-cache key too). */
    public Object cacheKey;
    public Object imageAware;
    public Object targetSize;
    public Object options;
    public Object listener;
    public Object progressListener;
    public Object uriLock;

    public ActivityShowBinding(String uri, String cacheKey, WeakViewTarget imageAware, ImageSize targetSize, ImageOptions options, LoadListener listener, Object progressListener, ReentrantLock uriLock) {
        this.uri = uri;
        this.cacheKey = cacheKey;
        this.imageAware = imageAware;
        this.targetSize = targetSize;
        this.options = options;
        this.listener = listener;
        this.progressListener = progressListener;
        this.uriLock = uriLock;
    }
}
