package com.raldarel.gallery.photomanager;

public final class ResumeOnCancel extends JobNode {

    public ResumeOnCancel(di0 owner, bi0 continuation, fb handle, Object state) {
        this.owner = owner;
        this.continuation = continuation;
        this.handle = handle;
        this.state = state;
    }

    /**
     * The cause is not used; completion depends only on whether a next handle exists and is
     * accepted.
     */
    @Override
    public void handleCompletion(Throwable cause) {
        // Wait for the next handle if there is one; otherwise complete with the stored state.
        fb next = di0.nextChild(handle);
        // Falls back to completing with the stored state when no next handle exists or the owner
        // declines to wait on it.
        if (next == null || !owner.tryWaitForChild(continuation, next, state)) {
            owner.finalizeFinishingState(continuation, state);
        }
    }

    @Override
    public Object invoke(Object cause) {
        handleCompletion((Throwable) cause);
        // The function form always returns the unit result after handling the cancellation.
        return UnitResult.INSTANCE;
    }

    public final di0 owner;
    public final bi0 continuation;
    public final fb handle;
    public final Object state;
}
