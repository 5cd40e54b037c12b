/*
 * Records one-time facts about the GL context under this object's monitor, and wakes waiting
 * threads after each change. The body of initGl runs once, and releaseOwner clears currentOwner
 * only when the released owner holds that role.
 */
package com.raldarel.gallery.photomanager;

import javax.microedition.khronos.opengles.GL10;

public final class GlInitState {
    public GlOwner currentOwner;
    public boolean initialized;
    public boolean isNotMsm7500Gpu;
    public boolean started;

    public final synchronized void initGl(GL10 gl) {
        if (!initialized) {
            if (!started) {
                started = true;
            }

            // False when the renderer is the Q3Dimension MSM7500 chipset.
            String renderer = gl.glGetString(GL10.GL_RENDERER);
            isNotMsm7500Gpu = !renderer.startsWith("Q3Dimension MSM7500 ");

            // notifyAll runs before initialized is set, but waiters cannot re-acquire the lock
            // until this method returns, so they always see initialized as true.
            notifyAll();
            initialized = true;
        }
    }

    public final synchronized void releaseOwner(GlOwner glOwner) {
        glOwner.released = true;
        if (currentOwner == glOwner) {
            currentOwner = null;
        }
        notifyAll();
    }

}
