package com.raldarel.gallery.photomanager;

/** A decoded drawable resource; get gives the drawable. */
public interface DrawableHolder {
    /**
     * Returns Object, so callers cast it to the drawable type they expect.
     */
    Object get();
}
