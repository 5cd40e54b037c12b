package com.raldarel.gallery.photomanager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide's request options under the name the app uses: a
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
        // The cast holds only when T is the concrete class that extends this one.
        return (T) this;
    }

    /** Copies every option that {@code other} sets onto these options. */
    public T apply(RequestOptionsBase<?> other) {
        // A placeholder of 0 counts as unset, so apply can never clear one.
        if (other.placeholderId != 0) {
            placeholderId = other.placeholderId;
        }
        // The size is copied only when both sides are positive; 100 by 0 is ignored.
        if (other.overrideWidth > 0 && other.overrideHeight > 0) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
        }
        // Flags can be switched on by apply but never off.
        centerCrop |= other.centerCrop;
        decodeBitmap |= other.decodeBitmap;
        // The strategy is always copied, even other's default AUTOMATIC over one set here.
        diskCacheStrategy = other.diskCacheStrategy;
        return self();
    }

    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        return self();
    }

    public T override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return self();
    }

    public T centerCrop() {
        centerCrop = true;
        return self();
    }

    public T cacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return self();
    }
}
