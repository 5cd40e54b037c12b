/*
 * Holds the public, mutable settings of a color effect, with defaults set in the constructor:
 * gradient colors and stops, direction, shape, fixed sizes and size ratios, intensity, dropoff,
 * tilt, repeat and timing. positions and colors are final four-slot arrays, so callers fill them
 * in place rather than replace them.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.RectF;

public final class ColorSettings {
    public long startDelay;
    public final float[] positions = new float[4];
    public final int[] colors = new int[4];
    public int direction;
    public int highlightColor;
    public int baseColor;
    public int shape;
    public int fixedWidth;
    public int fixedHeight;
    public float widthRatio;
    public float heightRatio;
    public float intensity;
    public float dropoff;
    public float tilt;
    public boolean clipToChildren;
    public boolean autoStart;
    public boolean alphaEnabled;
    public int repeatCount;
    public int repeatMode;
    public long duration;

    /**
     * startDelay is not set here and keeps the Java default of 0, and both arrays start filled
     * with zeros.
     */
    public ColorSettings() {
        new RectF();
        direction = 0;
        highlightColor = -1;
        baseColor = 1291845631;
        shape = 0;
        fixedWidth = 0;
        fixedHeight = 0;
        widthRatio = 1.0f;
        heightRatio = 1.0f;
        intensity = 0.0f;
        dropoff = 0.5f;
        tilt = 20.0f;
        clipToChildren = true;
        autoStart = true;
        alphaEnabled = true;
        repeatCount = -1;
        repeatMode = 1;
        duration = 1000L;
    }
}
