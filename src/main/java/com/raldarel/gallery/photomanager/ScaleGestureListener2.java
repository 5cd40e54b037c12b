/*
 * Passes pinch-zoom steps from a ScaleGestureDetector to the owner's host, scaling about the
 * gesture's focus point; begin always accepts the gesture and end does nothing.
 */
package com.raldarel.gallery.photomanager;

import android.view.ScaleGestureDetector;

public final class ScaleGestureListener2 implements ScaleGestureDetector.OnScaleGestureListener {
    public final ZoomController owner;

    public ScaleGestureListener2(ZoomController zoomController) {
        this.owner = zoomController;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        // NaN or infinite factors return false, leaving the step unhandled so the detector keeps
        // accumulating; a negative factor is skipped but still reported as handled.
        if (!Float.isNaN(scaleFactor) && !Float.isInfinite(scaleFactor)) {
            if (scaleFactor >= 0.0f) {
                this.owner.host.scaleAt(scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }
}
