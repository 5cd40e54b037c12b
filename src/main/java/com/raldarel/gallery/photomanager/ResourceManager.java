package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

/** Loads drawables for the tinting helpers and caches the color filters they tint with. */
public final class ResourceManager {
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    /**
     * At most 6 filters are kept; the least recently used one is evicted first.
     */
    private static final LruCache<Integer, PorterDuffColorFilter> FILTERS = new LruCache<>(6);
    private static ResourceManager instance;
    public Object hooks;

    public static synchronized ResourceManager get() {
        if (instance == null) {
            instance = new ResourceManager();
        }
        return instance;
    }

    public synchronized void setHooks(Object hooks) {
        this.hooks = hooks;
    }

    public synchronized Drawable getDrawable(Context context, int resId) {
        // Resolved with the context's theme.
        return context.getDrawable(resId);
    }

    /** A color filter for color and mode, shared between calls with the same pair. */
    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        // Example: color 0 gives key 961 plus the mode's hash.
        int key = (31 + color) * 31 + mode.hashCode();
        PorterDuffColorFilter filter = FILTERS.get(key);
        if (filter == null) {
            filter = new PorterDuffColorFilter(color, mode);
            FILTERS.put(key, filter);
        }
        return filter;
    }
}
