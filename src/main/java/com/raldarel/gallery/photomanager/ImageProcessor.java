package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

/**
 * The image editor's GL image: the bitmap being edited, its renderer ({@link FilterPipeline})
 * and the surface that shows it.
 */
public class ImageProcessor {
    public final Context context;
    public final FilterPipeline pipeline;
    public GLSurfaceView surfaceView;
    public Bitmap currentBitmap;
    /**
     * The editor shows its image centre-cropped unless told otherwise.
     */
    public ScaleType scaleType = ScaleType.CENTER_CROP;

    public ImageProcessor(Context context) {
        this.context = context;
        // Each processor owns its pipeline, built around a new GL filter.
        this.pipeline = new FilterPipeline(new GlImageFilter());
    }

    /** Asks the surface for a new frame. */
    public void requestRender() {
        // Does nothing until a surface has been attached.
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
    }
}
