package com.raldarel.gallery.photomanager;

/** A thread that may own the GL context; {@link GlInitState} marks it released. */
public class GlOwner extends Thread {
    /**
     * Starts false until GlInitState marks the thread released.
     */
    public boolean released;
}
