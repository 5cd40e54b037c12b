/*
 * Interpolates keyframe values of one of three kinds chosen by type: 1 yields a PointF, 2 a
 * ScaledPoint, and any other value a ColorStops of stop positions and colors. The constructor
 * allocates one output object, and getValue writes into it and returns it, so callers get the same
 * instance, overwritten on the next call. For the point kinds, a value callback, when set, may
 * supply the result instead of linear interpolation. interpolateWithRates adds separate x and y
 * progress, used only for type 1.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.PointF;

import java.util.List;

public final class MultiTypeKeyframeAnimation extends KeyframeAnimation {
    /**
     * Fixed at construction; the constructor and getValue both branch on it, so for types 0, 1 and
     * 2 reusable has the class that the matching getValue branch casts it to.
     */
    public final int type;
    // Output object reused between frames: ColorStops, PointF or ScaledPoint depending on the type
    public final Object reusable;

    public MultiTypeKeyframeAnimation(int type, List list) {
        super(list);
        this.type = type;
        Object obj;
        if (type != 1) {
            if (type != 2) {
                // The list must hold at least one keyframe, since list.get(0) is read here; the
                // gradient buffer takes its size from that keyframe's start value, and a null
                // start value gives zero-length arrays.
                ColorStops gradientColor = (ColorStops) ((Keyframe) list.get(0)).startValue;
                int size = gradientColor != null ? gradientColor.colors.length : 0;
                obj = new ColorStops(new float[size], new int[size]);
            } else {
                obj = new ScaledPoint();
            }
        } else {
            obj = new PointF();
        }
        this.reusable = obj;
    }

    @Override
    public final Object getValue(Keyframe keyframe, float progress) {
        Object obj = this.reusable;
        switch (this.type) {
            case 0:
                ColorStops gradientColor = (ColorStops) keyframe.startValue;
                ColorStops gradientColor2 = (ColorStops) keyframe.endValue;
                ColorStops gradientColor3 = (ColorStops) obj;
                int[] startColors = gradientColor.colors;
                int length = startColors.length;
                int[] endColors = gradientColor2.colors;
                // Stops are paired by index, so both ends must have the same count; for example, 3
                // start colors against 4 end colors throws IllegalArgumentException.
                if (length != endColors.length) {
                    StringBuilder sb = new StringBuilder("Cannot interpolate between gradients. Lengths vary (");
                    sb.append(startColors.length);
                    sb.append(" vs ");
                    throw new IllegalArgumentException(WindowUtils2.appendValue(sb, endColors.length, ")"));
                }
                for (int i = 0; i < startColors.length; i++) {
                    float startPosition = gradientColor.positions[i];
                    float endPosition = gradientColor2.positions[i];
                    PointF pointF = PointUtils.ZERO;
                    gradientColor3.positions[i] = WindowUtils2.lerp(endPosition, startPosition, progress, startPosition);
                    gradientColor3.colors[i] = ViewFinder.interpolateColor(startColors[i], progress, endColors[i]);
                }
                return gradientColor3;
            case 1:
                // getValue passes the same progress for x, y and the callback, so a point moves at
                // one rate on both axes.
                return interpolatePoint(keyframe, progress, progress, progress);
            default:
                // Both ends are needed; a keyframe missing either one throws
                // IllegalStateException.
                if (keyframe.startValue != null && keyframe.endValue != null) {
                    ScaledPoint scaledPoint = (ScaledPoint) keyframe.startValue;
                    ScaledPoint scaledPoint2 = (ScaledPoint) keyframe.endValue;
                    LinkedNode callback = this.valueCallback;
                    // A non-null callback result is returned in place of the interpolated point; a
                    // null result falls through to linear interpolation into the reusable object.
                    if (callback != null) {
                        ScaledPoint scaledPoint3 = (ScaledPoint) callback.getValueInternal(keyframe.startFrame, keyframe.endFrame, scaledPoint, scaledPoint2, progress, getLinearProgress(), this.progress);
                        if (scaledPoint3 != null) {
                            return scaledPoint3;
                        }
                    }
                    ScaledPoint scaledPoint4 = (ScaledPoint) obj;
                    float startX = scaledPoint.x;
                    PointF pointF = PointUtils.ZERO;
                    float fLerp = WindowUtils2.lerp(scaledPoint2.x, startX, progress, startX);
                    float startY = scaledPoint.y;
                    float yLerp = WindowUtils2.lerp(scaledPoint2.y, startY, progress, startY);
                    scaledPoint4.x = fLerp;
                    scaledPoint4.y = yLerp;
                    return scaledPoint4;
                }
                throw new IllegalStateException("Missing values for keyframe.");
        }
    }

    @Override
    public final Object interpolateWithRates(Keyframe keyframe, float progress, float xProgress, float yProgress) {
        switch (this.type) {
            case 1:
                return interpolatePoint(keyframe, progress, xProgress, yProgress);
            default:
                super.interpolateWithRates(keyframe, progress, xProgress, yProgress);
                throw null;
        }
    }

    /**
     * Shared by getValue and interpolateWithRates for type 1; the callback sees the overall
     * progress, while x and y each use their own progress.
     */
    public final PointF interpolatePoint(Keyframe keyframe, float progress, float xProgress, float yProgress) {
        Object startValue = keyframe.startValue;
        if (startValue != null) {
            Object endValue = keyframe.endValue;
            if (endValue != null) {
                PointF startPoint = (PointF) startValue;
                PointF endPoint = (PointF) endValue;
                LinkedNode callback = this.valueCallback;
                if (callback != null) {
                    PointF callbackPoint = (PointF) callback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startPoint, endPoint, progress, getLinearProgress(), this.progress);
                    if (callbackPoint != null) {
                        return callbackPoint;
                    }
                }
                // Reuses the single PointF made in the constructor, so a caller keeping the result
                // across frames sees it change.
                PointF point = (PointF) this.reusable;
                float startX = startPoint.x;
                float x = WindowUtils2.lerp(endPoint.x, startX, xProgress, startX);
                float startY = startPoint.y;
                // With start y 10, end y 30 and yProgress 0.25, y becomes 15.
                point.set(x, (endPoint.y - startY) * yProgress + startY);
                return point;
            }
        }
        throw new IllegalStateException("Missing values for keyframe.");
    }
}
