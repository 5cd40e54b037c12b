package com.raldarel.gallery.photomanager;

/** A job that completes once its children have completed. */
public abstract class di0 {
    /** The child handle after the given one, or null when there is none. */
    public static fb nextChild(fb handle) {
        return handle.next;
    }

    /** Starts waiting for the child; false when it has already completed. */
    public abstract boolean tryWaitForChild(bi0 state, fb child, Object proposedUpdate);

    /** Completes the finishing job with the proposed update. */
    public abstract void finalizeFinishingState(bi0 state, Object proposedUpdate);
}
