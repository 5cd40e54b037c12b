package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;

/**
 * Image loader pre/post-processing step applied to a loaded bitmap; may return a new one.
 */
public interface BitmapProcessor {
    /**
     * The caller uses the returned bitmap from here on, which may be the same one it passed in.
     */
    Bitmap process(Bitmap bitmap);
}
