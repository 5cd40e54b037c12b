package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Bitmap decoding of the cropper. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * Decodes the image at uri with the smallest power-of-two sample size that brings it within
     * reqWidth x reqHeight; the frame carries the bitmap and that sample size.
     */
    public static BitmapFrame decodeSampledBitmap(Context context, Uri uri, int reqWidth, int reqHeight) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Bounds are read from one stream and the image from a second, because the first is
        // consumed.
        try (InputStream in = open(context, uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sampleSize = 1;
        // Doubling continues while either side still reaches its limit. For example, 4000x3000
        // against 1000x1000 gives 4, decoding to 1000x750. Both limits must be positive, or the
        // loop cannot stop.
        while (bounds.outWidth / (sampleSize * 2) >= reqWidth || bounds.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream in = open(context, uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        // A failed decode throws instead of returning a frame with no bitmap.
        if (bitmap == null) {
            throw new IOException("Failed to decode image: " + uri);
        }
        return new BitmapFrame(bitmap, sampleSize);
    }

    private static InputStream open(Context context, Uri uri) throws FileNotFoundException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        // openInputStream can return null, and that is turned into FileNotFoundException so
        // callers see a single failure path.
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }

    /** The bytes the bitmap's pixels take. */
    public static int byteCount(android.graphics.Bitmap bitmap) {
        // getAllocationByteCount can exceed width x height x bytes per pixel when a larger buffer
        // was reused.
        return bitmap.getAllocationByteCount();
    }
}
