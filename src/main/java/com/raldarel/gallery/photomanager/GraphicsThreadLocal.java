package com.raldarel.gallery.photomanager;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Per-thread scratch object of the drawing helpers; the kind picks it: 0 a PathMeasure, 1 and 2
 * a Path, 3 a float[4].
 */
public final class GraphicsThreadLocal extends ThreadLocal {
    public final int kind;

    public GraphicsThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        // Each thread gets its own object on its first get(), so the scratch values need no
        // locking.
        switch (kind) {
            case 0:
                return new PathMeasure();
            case 1:
            case 2:
                return new Path();
            // Any kind other than 0, 1 and 2 gets a float[4], not only kind 3.
            default:
                return new float[4];
        }
    }
}
