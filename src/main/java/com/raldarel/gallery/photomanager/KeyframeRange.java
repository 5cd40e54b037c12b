package com.raldarel.gallery.photomanager;

/** The first and last frame of the part of an animation that plays. */
public final class KeyframeRange {
    /**
     * Both bounds are frame numbers, not 0..1 progress.
     */
    public final float min;
    public final float max;

    public KeyframeRange(float min, float max) {
        this.min = min;
        this.max = max;
    }
}
