package com.raldarel.gallery.photomanager;

/** Rotation of an image texture, in quarter turns. */
public enum ImageRotation {
    /**
     * The order matters: each constant's ordinal is its number of quarter turns, so ROTATION_270
     * is 3.
     */
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
