package com.raldarel.gallery.photomanager;

import android.graphics.ImageDecoder;

/**
 * Sizes an image when its header is read: scaled down to fit the requested size, keeping its
 * aspect ratio (a size of 0 or less keeps the original).
 */
public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int targetWidth;
    public final int targetHeight;
    public final DecodeOptions options;

    public HeaderDecodedListener(int targetWidth, int targetHeight, DecodeOptions options) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        int width = info.getSize().getWidth();
        int height = info.getSize().getHeight();
        // Any non-positive target or image size leaves the decoder at the image's full size.
        if (targetWidth <= 0 || targetHeight <= 0 || width <= 0 || height <= 0) {
            return;
        }
        // Example: 4000x3000 into 1000x1000 gives min(0.25, 0.333) = 0.25, so 1000x750.
        float scale = Math.min(targetWidth / (float) width, targetHeight / (float) height);
        // Never scales up; the max keeps each side at least 1 pixel.
        if (scale < 1.0f) {
            decoder.setTargetSize(Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)));
        }
    }
}
