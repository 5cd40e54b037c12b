package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;

/** A bitmap to write to the disk cache, with the pool it came from. */
public final class EncodeInput {
    public final Bitmap bitmap;
    public final BitmapReusePool pool;

    /**
     * Both fields are stored as passed; neither is checked for null.
     */
    public EncodeInput(Bitmap bitmap, BitmapReusePool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }
}
