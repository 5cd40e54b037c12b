/*
 * Runs a Runnable on the next display frame by wrapping it as a Choreographer frame callback; the
 * calling thread needs a Looper.
 */
package com.raldarel.gallery.photomanager;

import android.view.Choreographer;

public abstract class FrameDispatcher {
    public static void postFrame(final Runnable runnable) {
        Choreographer.getInstance().postFrameCallback(new FrameCallbackAdapter(runnable));
    }
}
