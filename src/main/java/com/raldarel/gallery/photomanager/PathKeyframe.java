package com.raldarel.gallery.photomanager;

import android.graphics.Path;
import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * A keyframe of a moving point that travels along a curve: the cubic from the start point to the
 * end point with the two control points given relative to them (a straight line without them).
 */
public final class PathKeyframe extends Keyframe {
    public final PointF pathCp1;
    public final PointF pathCp2;
    public Path path;

    public PathKeyframe(AnimationContext composition, PointF startValue, PointF endValue, Interpolator interpolator, float startFrame, Float endFrame, PointF pathCp1, PointF pathCp2) {
        super(composition, startValue, endValue, interpolator, startFrame, endFrame);
        this.pathCp1 = pathCp1;
        this.pathCp2 = pathCp2;
        // Built once here. If the start or end value changes later, createPath must run again, or
        // path keeps describing the old points.
        createPath();
    }

    /** Builds path from the current start and end points; none while either is missing or they are equal. */
    public final void createPath() {
        PointF start = (PointF) startValue;
        PointF end = (PointF) endValue;
        // No path when the points coincide, since a zero-length path gives nothing to travel
        // along.
        if (start == null || end == null || start.equals(end.x, end.y)) {
            path = null;
            return;
        }
        Path newPath = new Path();
        newPath.moveTo(start.x, start.y);
        // The control points are offsets: the first from the start, the second from the end. Start
        // (0,0), end (10,0), cp1 (2,3) and cp2 (-2,3) give control points (2,3) and (8,3). When
        // both have zero length, a straight line is drawn instead.
        if (pathCp1 != null && pathCp2 != null && (pathCp1.length() != 0 || pathCp2.length() != 0)) {
            newPath.cubicTo(start.x + pathCp1.x, start.y + pathCp1.y, end.x + pathCp2.x, end.y + pathCp2.y, end.x, end.y);
        } else {
            newPath.lineTo(end.x, end.y);
        }
        path = newPath;
    }
}
