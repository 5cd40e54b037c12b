package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;

/**
 * The size and config a pooled bitmap is filed under; equal keys find the same bitmaps. Keys are
 * taken from and given back to their KeyPool.
 */
public final class BitmapKey {
    public final KeyPool pool;
    /**
     * These fields take part in equals and hashCode. Changing them while the key sits in a map
     * makes it unreachable there.
     */
    public int width;
    public int height;
    public Bitmap.Config config;

    public BitmapKey(KeyPool pool) {
        this.pool = pool;
    }

    /** Gives this key back to its pool once the map holds an equal one. */
    public void offer() {
        pool.offer(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitmapKey)) {
            return false;
        }
        BitmapKey other = (BitmapKey) o;
        // Config is an enum, so identity comparison is exact.
        return width == other.width && height == other.height && config == other.config;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same three fields as equals, so equal keys hash alike.
        int result = width * 31 + height;
        return result * 31 + (config != null ? config.hashCode() : 0);
    }

    @Override
    public String toString() {
        return BinMenuHandler.formatBitmap(width, height, config);
    }
}
