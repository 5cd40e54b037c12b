package com.raldarel.gallery.photomanager;

/** One sampled pixel of a photo's colour fingerprint: its red, green and blue values (0-255). */
public final class ImageHash {
    /**
     * Nothing here enforces the 0-255 range; callers must keep each channel in it.
     */
    public int red;
    public int green;
    public int blue;
}
