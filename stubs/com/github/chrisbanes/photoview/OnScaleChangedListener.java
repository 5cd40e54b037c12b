package com.github.chrisbanes.photoview;

/** Stand-in for PhotoView's listener of zoom changes. */
public interface OnScaleChangedListener {
    /** Called when the scale changes by {@code scaleFactor} around the focus point. */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
