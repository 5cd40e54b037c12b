package com.raldarel.gallery.photomanager;

import android.graphics.PointF;
import java.util.List;

/**
 * One shape outline of an animation: where it starts, its cubic curves and whether it closes.
 */
public final class ShapeData {
    public final PointF initialPoint;
    public final boolean closed;
    /**
     * The items are CubicCurve; ShapeAnimation blends two shapes only when their curve counts
     * match.
     */
    public final List curves;

    public ShapeData(PointF initialPoint, boolean closed, List curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        this.curves = curves;
    }
}
