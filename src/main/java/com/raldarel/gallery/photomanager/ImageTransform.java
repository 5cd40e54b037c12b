package com.raldarel.gallery.photomanager;

import android.graphics.RectF;

/**
 * Crop window of the cropper: its rectangle and its size limits, both as view pixels and as
 * image pixels (divided by the image's scale factors). Read by {@link CropBounds}.
 */
public final class ImageTransform {
    /**
     * The window in view pixels; getRectCopy hands out a new RectF, so callers can't move the
     * window.
     */
    public final RectF rect = new RectF();
    /** Smallest window width / height in view pixels. */
    public float fitScale;
    public float translateX;
    /** Largest window width / height in view pixels. */
    public float pivotY;
    public float minScale;
    /** Smallest result width / height in image pixels. */
    public float rotation;
    public float maxScale;
    /** Largest result width / height in image pixels. */
    public float pivotX;
    public float translateY;
    /** Image pixels per view pixel: scaleY horizontally, scaleX vertically. */
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;

    public RectF getRectCopy() {
        return new RectF(rect);
    }
}
