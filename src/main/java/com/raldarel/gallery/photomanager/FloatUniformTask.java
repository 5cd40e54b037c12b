package com.raldarel.gallery.photomanager;

import android.opengl.GLES20;

/** Sets one float uniform of a filter's program; queued to run on the GL thread. */
public final class FloatUniformTask implements Runnable {
    public final GlImageFilter filter;
    public final int location;
    public final float value;

    public FloatUniformTask(GlImageFilter filter, int location, float value) {
        this.filter = filter;
        this.location = location;
        this.value = value;
    }

    @Override
    public void run() {
        // This applies to whichever program is in use when it runs, so it has to run on the GL
        // thread with the filter's program bound.
        GLES20.glUniform1f(location, value);
    }
}
