package com.raldarel.gallery.photomanager;

/** A job that completes once its children have completed. */
public abstract class JobSupport {
    /** The child handle after the given one, or null when there is none. */
    public static ChildHandleNode nextChild(ChildHandleNode handle) {
        // handle must not be null; a null next ends the child list.
        return handle.next;
    }

    /** Starts waiting for the child; false when it has already completed. */
    public abstract boolean tryWaitForChild(FinishingState state, ChildHandleNode child, Object proposedUpdate);

    /** Completes the finishing job with the proposed update. */
    public abstract void finalizeFinishingState(FinishingState state, Object proposedUpdate);
}
