/*
 * Bundles what one image decode needs: the source path, cache key, target size, scale type, a tag
 * and a copy of the decode options taken from an ImageOptions.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.BitmapFactory;

public final class DecodeRequest {
    public final BitmapFactory.Options decodeOptions;
    public final boolean fromCache;

    public final int height;

    public final String key;
    public final String path;
    public final ScaleType2 scaleType;
    public final ImageSize source;
    public final Object tag;

    public final int width;

    /**
     * Width is read from imageOptions.width, but height comes from the i argument, so the two
     * target dimensions come from different sources.
     */
    public DecodeRequest(String str, String str2, ImageSize imageSize, int i, ScaleType2 scaleType, ImageOptions imageOptions) {
        this.path = str;
        this.key = str2;
        this.source = imageSize;
        this.width = imageOptions.width;
        this.height = i;
        this.scaleType = scaleType;
        this.tag = imageOptions.extraForDownloader;
        this.fromCache = imageOptions.fromCache;
        // A fresh Options object is filled field by field, so setting a field on this request's
        // options does not change the caller's ImageOptions; any field not copied keeps its
        // BitmapFactory default, and inBitmap and inTempStorage remain shared references.
        this.decodeOptions = new BitmapFactory.Options();
        BitmapFactory.Options options = imageOptions.decodeOptions;
        decodeOptions.inDensity = options.inDensity;
        decodeOptions.inDither = options.inDither;
        decodeOptions.inInputShareable = options.inInputShareable;
        decodeOptions.inJustDecodeBounds = options.inJustDecodeBounds;
        decodeOptions.inPreferredConfig = options.inPreferredConfig;
        decodeOptions.inPurgeable = options.inPurgeable;
        decodeOptions.inSampleSize = options.inSampleSize;
        decodeOptions.inScaled = options.inScaled;
        decodeOptions.inScreenDensity = options.inScreenDensity;
        decodeOptions.inTargetDensity = options.inTargetDensity;
        decodeOptions.inTempStorage = options.inTempStorage;
        decodeOptions.inPreferQualityOverSpeed = options.inPreferQualityOverSpeed;
        decodeOptions.inBitmap = options.inBitmap;
        decodeOptions.inMutable = options.inMutable;
    }
}
