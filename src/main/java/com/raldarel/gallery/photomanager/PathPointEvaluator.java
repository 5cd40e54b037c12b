/*
 * Evaluates a point-valued keyframe animation along curved paths. For a keyframe that carries a
 * Path, it returns the point at the given fraction of that path's length. One PathMeasure, one
 * coordinate array and one PointF are reused across calls.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public final class PathPointEvaluator extends KeyframeAnimation {
    /**
     * Keyframe whose path is currently loaded in measure; it lets repeated calls on the same
     * keyframe skip re-measuring.
     */
    public PathKeyframe lastSegment;
    /**
     * Shared result object that every path-based call overwrites, so a caller that keeps a value
     * must copy it before the next call.
     */
    public final PointF point = new PointF();
    public final float[] coords = new float[2];
    public final PathMeasure measure = new PathMeasure();

    public PathPointEvaluator(List list) {
        super(list);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.path;
        if (path == null) {
            // A keyframe without a path yields its start value unchanged.
            return (PointF) keyframe.startValue;
        }
        // A value callback can override the point; if it returns null, the normal path lookup
        // runs.
        if (this.valueCallback != null) {
            PointF pointF = (PointF) pathKeyframe.startValue;
            PointF pointF2 = (PointF) pathKeyframe.endValue;
            PointF pointF3 = (PointF) this.valueCallback.getValueInternal(pathKeyframe.startFrame, pathKeyframe.endFrame, pointF, pointF2, getLinearProgress(), f, this.progress);
            if (pointF3 != null) {
                return pointF3;
            }
        }
        // Re-measure only when the keyframe's path changes.
        if (this.lastSegment != pathKeyframe) {
            PathMeasure pathMeasure = this.measure;
            pathMeasure.setPath(path, false);
            this.lastSegment = pathKeyframe;
        }
        // The distance along the path is its total length times the fraction; for example, a path
        // 200 long at f = 0.25 gives the position 50 along it.
        float length = this.measure.getLength() * f;
        PathMeasure pathMeasure2 = this.measure;
        float[] fArr = this.coords;
        // getPosTan writes x and y into coords; the tangent is not needed, so null is passed for
        // it.
        pathMeasure2.getPosTan(length, fArr, (float[]) null);
        PointF pointF4 = this.point;
        pointF4.set(fArr[0], fArr[1]);
        return pointF4;
    }
}
