/*
 * Decodes an image for the image loader in two passes over streams from
 * request.scaleType.getStream. The first pass reads only the dimensions, and the second decodes
 * the pixels subsampled. The second pass reuses the request's own decodeOptions, and null comes
 * back when no stream is available or the data can't be decoded.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image loader decoder: reads the image size first, then decodes it subsampled by the largest
 * power of two that keeps it at least as big as the target size.
 */
public final class BitmapDecoder implements ImageDecoder {
    public final boolean loggingEnabled;

    public BitmapDecoder(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    @Override
    public final Bitmap decode(DecodeRequest request) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream stream = request.scaleType.getStream(request.tag, request.key)) {
            if (stream == null) {
                Logger2.log(6, null, "No stream for image [%s]", request.path);
                return null;
            }
            BitmapFactory.decodeStream(stream, null, bounds);
        }
        // With no target, or a zero or negative side, the size stays 1 and the image is decoded at
        // full size.
        int sampleSize = 1;
        ImageSize target = request.source;
        if (target != null && target.width > 0 && target.height > 0) {
            // Doubles while both halved sides still reach the target; e.g. 4000x3000 for a
            // 1000x700 target gives 2, then 4, and stops before 8 because 500 < 1000.
            while (bounds.outWidth / (sampleSize * 2) >= target.width && bounds.outHeight / (sampleSize * 2) >= target.height) {
                sampleSize *= 2;
            }
        }
        BitmapFactory.Options options = request.decodeOptions;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        if (loggingEnabled) {
            Logger2.debug("Subsample original image (%dx%d) by %d [%s]", bounds.outWidth, bounds.outHeight, sampleSize, request.path);
        }
        // The stream is opened afresh because the bounds pass consumed the first one.
        try (InputStream stream = request.scaleType.getStream(request.tag, request.key)) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
            if (bitmap == null) {
                Logger2.log(6, null, "Image can't be decoded [%s]", request.path);
            }
            return bitmap;
        }
    }
}
