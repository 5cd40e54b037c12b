/*
 * Immutable outcome of loading a bitmap from a Uri: either the bitmap with its sample size and
 * rotation, or the exception that ended the load.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;
import android.net.Uri;

public final class BitmapLoadResult {

    public final Uri uri;

    public final Bitmap bitmap;

    public final int sampleSize;

    public final int rotationDegrees;

    public final Exception error;

    /**
     * Success form, in which error is always null.
     */
    public BitmapLoadResult(final Uri uri, final Bitmap bitmap, final int i, final int i2) {
        this.uri = uri;
        this.bitmap = bitmap;
        this.sampleSize = i;
        this.rotationDegrees = i2;
        this.error = null;
    }

    /**
     * Failure form: bitmap is null and both ints are zero, so a zero sample size here does not
     * describe a loaded image.
     */
    public BitmapLoadResult(final Uri uri, final Exception exc) {
        this.uri = uri;
        this.bitmap = null;
        this.sampleSize = 0;
        this.rotationDegrees = 0;
        this.error = exc;
    }
}
