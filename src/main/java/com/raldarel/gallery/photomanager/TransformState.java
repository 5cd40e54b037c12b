/*
 * Mutable record of transform values whose hash covers only some of its fields.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.PointF;

public final class TransformState {
    public String label;
    public String kind;
    public float scale;
    public int count;
    public int index;
    public float interpolated;
    public float offset;
    public int level;
    public int mode;

    public float angle;
    public boolean up;
    public PointF pivot;
    public PointF translation;

    /**
     * Parameters map to fields under new names: coord to scale, prevIndex to count, nextIndex to
     * index, trypoint to angle, submissions to up and translate to translation.
     */
    public TransformState(String transform, String ops, float coord, int prevIndex, int nextIndex, float interpolated, float offset, int level, int mode, float trypoint, boolean submissions, PointF pivot, PointF translate) {
        this.label = transform;
        this.kind = ops;
        this.scale = coord;
        this.count = prevIndex;

        this.index = nextIndex;
        this.interpolated = interpolated;
        this.offset = offset;

        this.level = level;
        this.mode = mode;

        this.angle = trypoint;
        this.up = submissions;
        this.pivot = pivot;
        this.translation = translate;
    }

    @Override
    public int hashCode() {
        // The hash mixes label, kind, scale, count, index, interpolated and level, leaving out
        // offset, mode, angle, up, pivot and translation; a null label throws here.
        int result = label.hashCode() * 31;
        result = (int) (JsonUtils.combineHash(kind, result, 31) + scale) * 31;
        result = (DraweeChecker.getIntValue(count) + result) * 31 + index;
        long bits = Float.floatToRawIntBits(interpolated);
        return (result * 31 + (int) (bits ^ bits >>> 32)) * 31 + level;
    }
}
