package com.raldarel.gallery.photomanager;

/**
 * An x/y scale pair of an animation, 1 meaning unscaled.
 */
public final class ScaledPoint {
    public float x;
    public float y;

    /**
     * With no arguments the point starts unscaled, at 1 on both axes.
     */
    public ScaledPoint() {
        this(1f, 1f);
    }

    public ScaledPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return x + "x" + y;
    }
}
