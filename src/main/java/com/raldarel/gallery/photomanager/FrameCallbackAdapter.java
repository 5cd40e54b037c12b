package com.raldarel.gallery.photomanager;

import android.view.Choreographer;

/** Runs a runnable when the display frame it was posted for comes. */
public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameCallbackAdapter(Runnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Runs on the thread whose Choreographer got the callback; frameTimeNanos is not passed on.
     */
    @Override
    public void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
