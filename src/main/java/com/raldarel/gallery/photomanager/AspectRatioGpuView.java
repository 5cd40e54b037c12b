/*
 * A GLSurfaceView that holds a GPUImageView given at construction and measures itself with the
 * standard GLSurfaceView logic.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class AspectRatioGpuView extends GLSurfaceView {

    public final GPUImageView gpuImageView;

    public AspectRatioGpuView(final GPUImageView gPUImageView, final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        this.gpuImageView = gPUImageView;
    }

    @Override
    public final void onMeasure(final int i, final int i2) {
        // Calling getClass() on the stored view throws NullPointerException if it is null, before
        // measuring goes ahead.
        this.gpuImageView.getClass();
        super.onMeasure(i, i2);
    }
}
