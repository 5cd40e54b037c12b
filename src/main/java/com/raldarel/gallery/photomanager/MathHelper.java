package com.raldarel.gallery.photomanager;

/** Small math helpers. */
public final class MathHelper {
    private MathHelper() {
    }

    /** The value limited to the range min..max. */
    public static float clamp(float value, float min, float max) {
        // NaN fails both comparisons and is returned unchanged.
        return value < min ? min : (value > max ? max : value);
    }
}
