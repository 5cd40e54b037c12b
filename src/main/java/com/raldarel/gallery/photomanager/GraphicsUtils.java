/*
 * Helpers for drawing code: trimming a path to a fraction of its length, measuring a matrix's
 * scale, and wrappers for close and saveLayer. trimPath and getMatrixScale borrow scratch objects
 * from the static GraphicsThreadLocal holders instead of allocating on each call. trimPath then
 * copies its result into the caller's path.
 */
package com.raldarel.gallery.photomanager;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;

import java.io.Closeable;

public abstract class GraphicsUtils {
    /**
     * Going by the casts where they are read, holders 0, 1, 2 and 3 supply a PathMeasure, two
     * Paths and a float[].
     */
    public static final GraphicsThreadLocal measureThreadLocal;
    public static final GraphicsThreadLocal path1ThreadLocal;
    public static final GraphicsThreadLocal path2ThreadLocal;
    public static final GraphicsThreadLocal floatArrayThreadLocal = new GraphicsThreadLocal(3);

    static {
        int i = 0;
    
        measureThreadLocal = new GraphicsThreadLocal(i);

        int i2 = 1;
 
        path1ThreadLocal = new GraphicsThreadLocal(i2);

        int i3 = 2;

        path2ThreadLocal = new GraphicsThreadLocal(i3);
    }

    /**
     * Keeps the part of the path from fraction start to fraction end, shifted by offset times the
     * length and wrapped past the end. With length 100, start 0.2, end 0.5 and offset 0.6, min is
     * 80 and max is 110, so 80 to 100 is kept and 0 to 10 is appended.
     */
    public static void trimPath(Path path, float start, float end, float offset) {
        PathMeasure pathMeasure = (PathMeasure) measureThreadLocal.get();
        Path path1 = (Path) path1ThreadLocal.get();
        Path path2 = (Path) path2ThreadLocal.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // This case, a span within 0.01 of the full length, and a path shorter than one unit all
        // return with path unchanged.
        if (start == 1.0f && end == 0.0f) {
            PhotoSource.endSection();
            return;
        }
        if (length < 1.0f || Math.abs((end - start) - 1.0f) < 0.01d) {
            PhotoSource.endSection();
            return;
        }
        float f = start * length;
        float f2 = end * length;
        float f3 = length * offset;
        float min = Math.min(f, f2) + f3;
        float max = f3 + Math.max(f, f2);
        if (min >= length && max >= length) {
            min = PointUtils.floorMod(min, length);
            max = PointUtils.floorMod(max, length);
        }
        if (min < 0.0f) {
            min = PointUtils.floorMod(min, length);
        }
        if (max < 0.0f) {
            max = PointUtils.floorMod(max, length);
        }
        if (min == max) {
            path.reset();
            PhotoSource.endSection();
            return;
        }
        // Moving min below zero lets the min < 0 branch below append the tail from min + length up
        // to the end.
        if (min >= max) {
            min -= length;
        }
        path1.reset();
        pathMeasure.getSegment(min, max, path1, true);
        if (max > length) {
            path2.reset();
            pathMeasure.getSegment(0.0f, max % length, path2, true);
            path1.addPath(path2);
        } else if (min < 0.0f) {
            path2.reset();
            pathMeasure.getSegment(min + length, length, path2, true);
            path1.addPath(path2);
        }
        path.set(path1);
        PhotoSource.endSection();
    }

    /**
     * Unchecked exceptions propagate; checked exceptions thrown by close are dropped.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception unused) {
            }
        }
    }

    public static float getDisplayDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Maps (0,0) and a unit-length diagonal point through the matrix and returns the distance
     * between them, so a uniform scale of 2 gives 2. The scratch array must hold at least four
     * floats.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] fArr = (float[]) floatArrayThreadLocal.get();
        fArr[0] = 0.0f;
        fArr[1] = 0.0f;
        float f = SQRT2_OVER_2;
        fArr[3] = f;
        fArr[2] = f;
        matrix.mapPoints(fArr);
        float f2 = fArr[3];
        float f3 = fArr[1];
        return (float) Math.hypot(fArr[2] - fArr[0], f2 - f3);
    }

    public static void saveLayerCompat(Canvas canvas, RectF rectF, Paint paint, int i) {
        // The flags argument i is used only below Android M.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            canvas.saveLayer(rectF, paint, i);
        } else {
            canvas.saveLayer(rectF, paint);
        }
        PhotoSource.endSection();
    }

    public static final float SQRT2_OVER_2 = (float) (Math.sqrt(2.0d) / 2.0d);
}
