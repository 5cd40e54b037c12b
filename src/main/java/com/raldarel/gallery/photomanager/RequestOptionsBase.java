package com.raldarel.gallery.photomanager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide's request options under the name the app uses (with the R8 names it also calls): a
 * placeholder, a target size, center-crop, a cache strategy, and whether to decode as a Bitmap.
 * Each setter returns the options object itself, typed as the concrete options class.
 */
public abstract class RequestOptionsBase<T extends RequestOptionsBase<T>> {
    public int placeholderId;
    public int overrideWidth;
    public int overrideHeight;
    public boolean centerCrop;
    public boolean decodeBitmap;
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;

    @SuppressWarnings("unchecked")
    protected final T self() {
        return (T) this;
    }

    /** Copies every option that {@code other} sets onto these options. */
    public T apply(RequestOptionsBase<?> other) {
        if (other.placeholderId != 0) {
            placeholderId = other.placeholderId;
        }
        if (other.overrideWidth > 0 && other.overrideHeight > 0) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
        }
        centerCrop |= other.centerCrop;
        decodeBitmap |= other.decodeBitmap;
        diskCacheStrategy = other.diskCacheStrategy;
        return self();
    }

    /** Minified {@link #apply}. */
    public T OooO0Oo(RequestOptionsBase<?> other) {
        return apply(other);
    }

    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        return self();
    }

    /** Minified {@link #placeholder}. */
    public T OooOO0(int resourceId) {
        return placeholder(resourceId);
    }

    public T override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return self();
    }

    /** Minified {@link #override}. */
    public T OooO(int width, int height) {
        return override(width, height);
    }

    public T centerCrop() {
        centerCrop = true;
        return self();
    }

    /** Minified {@link #centerCrop}. */
    public T OooO0o0() {
        return centerCrop();
    }

    public T cacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return self();
    }
}
