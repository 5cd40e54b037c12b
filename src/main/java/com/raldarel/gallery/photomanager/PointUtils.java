package com.raldarel.gallery.photomanager;

import android.graphics.PointF;

/**
 * Small math helpers of the animation code.
 */
public final class PointUtils {
    /** A shared scratch point. */
    public static final PointF ZERO = new PointF();
    /** The same scratch point, under the name the gradient code reads. */
    public static final PointF tempPoint = ZERO;

    private PointUtils() {
    }

    /** x modulo y with the sign of y, e.g. -0.25 mod 1 is 0.75. */
    public static float floorMod(float x, float y) {
        // Floor picks the multiple of y at or below x, so for positive y the result lies in [0,
        // y): -0.25 - 1 × floor(-0.25) = -0.25 + 1 = 0.75.
        return x - y * (float) Math.floor(x / y);
    }

    /** a + b as a new point. */
    public static PointF addPoints(PointF a, PointF b) {
        return new PointF(a.x + b.x, a.y + b.y);
    }

    /** Adds content to accumulator, resolved, when keyPath ends at its name at depth. */
    public static void resolveKeyPath(KeyPath keyPath, int depth, java.util.List accumulator, KeyPath currentPartialKeyPath, ShapeProvider content) {
        // Adds nothing when the name does not fully match at this depth.
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(content.getName()).resolve(content));
        }
    }
}
