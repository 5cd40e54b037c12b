package com.raldarel.gallery.photomanager;

/** Something that draws a GL frame when MainThreadTask (action 4) runs on its GL thread. */
public interface GlRenderer {
    /**
     * Called on the GL thread by MainThreadTask action 4.
     */
    void draw();
}
