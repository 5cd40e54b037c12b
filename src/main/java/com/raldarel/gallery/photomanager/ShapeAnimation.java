/*
 * Turns the keyframe chosen by the base animation and its progress into a Path: the start and end
 * outlines are interpolated, passed through each modifier in list order, and traced into a single
 * Path that is reused on every call.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Animates a shape outline: blends the ShapeData of the current keyframe's ends point by point,
 * lets the shape modifiers (if any) change it, and gives it as a Path.
 */
public final class ShapeAnimation extends KeyframeAnimation {
    public List shapeModifiers;
    /**
     * This Path is reset and refilled on each getValue, so every call returns the same object, and
     * a caller that keeps it sees it change on the next frame.
     */
    private final Path path = new Path();

    public ShapeAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe keyframe, float keyframeProgress) {
        ShapeData start = (ShapeData) keyframe.startValue;
        // A keyframe with no end value holds its start shape for its whole span.
        ShapeData end = keyframe.endValue == null ? start : (ShapeData) keyframe.endValue;
        ShapeData shape = blend(start, end, keyframeProgress);
        if (this.shapeModifiers != null) {
            // Each modifier receives the output of the one before it, so changing the list order
            // can change the result.
            for (Object modifier : this.shapeModifiers) {
                shape = ((ShapeModifier) modifier).modifyShape(shape);
            }
        }
        this.path.reset();
        this.path.moveTo(shape.initialPoint.x, shape.initialPoint.y);
        for (Object item : shape.curves) {
            CubicCurve curve = (CubicCurve) item;
            this.path.cubicTo(curve.controlPoint1.x, curve.controlPoint1.y, curve.controlPoint2.x, curve.controlPoint2.y, curve.vertex.x, curve.vertex.y);
        }
        if (shape.closed) {
            this.path.close();
        }
        return this.path;
    }

    private static ShapeData blend(ShapeData start, ShapeData end, float t) {
        // Outlines with different curve counts cannot be matched point by point, so the shape
        // jumps instead: it stays at start until t reaches 1 and then becomes end.
        if (start == end || start.curves.size() != end.curves.size()) {
            return t < 1f ? start : end;
        }
        List<CubicCurve> curves = new ArrayList<>();
        for (int i = 0; i < start.curves.size(); i++) {
            CubicCurve a = (CubicCurve) start.curves.get(i);
            CubicCurve b = (CubicCurve) end.curves.get(i);
            curves.add(new CubicCurve(lerp(a.controlPoint1, b.controlPoint1, t), lerp(a.controlPoint2, b.controlPoint2, t), lerp(a.vertex, b.vertex, t)));
        }
        return new ShapeData(lerp(start.initialPoint, end.initialPoint, t), start.closed || end.closed, curves);
    }

    private static PointF lerp(PointF a, PointF b, float t) {
        // With a at (0, 0), b at (10, 20) and t 0.25, the result is (2.5, 5).
        return new PointF(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t);
    }
}
