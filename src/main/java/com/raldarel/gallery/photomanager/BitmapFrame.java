/*
 * Holds a bitmap together with an int rotation, both fixed at construction.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;

public final class BitmapFrame {
    public final Bitmap bitmap;
    public final int rotation;

    public BitmapFrame(Bitmap bitmap, int i) {
        this.bitmap = bitmap;
        this.rotation = i;
    }
}
