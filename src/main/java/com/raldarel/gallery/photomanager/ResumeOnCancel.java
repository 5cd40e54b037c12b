/*
 * Completion callback that runs once a child finishes: it waits on the next child handle, or
 * finalizes the owner's finishing state with the stored state.
 */
package com.raldarel.gallery.photomanager;

public final class ResumeOnCancel extends JobNode {

    public ResumeOnCancel(JobSupport owner, FinishingState continuation, ChildHandleNode handle, Object state) {
        this.owner = owner;
        this.continuation = continuation;
        this.handle = handle;
        this.state = state;
    }

    @Override
    public void handleCompletion(Throwable cause) {
        // Wait for the next handle if there is one; otherwise complete with the stored state.
        ChildHandleNode next = JobSupport.nextChild(handle);
        // tryWaitForChild is called only with a non-null next handle; finalizing happens if no
        // handle remains or if that call returns false.
        if (next == null || !owner.tryWaitForChild(continuation, next, state)) {
            owner.finalizeFinishingState(continuation, state);
        }
    }

    @Override
    public Object invoke(Object cause) {
        // The argument must be a Throwable or null.
        handleCompletion((Throwable) cause);
        return UnitResult.INSTANCE;
    }

    public final JobSupport owner;
    public final FinishingState continuation;
    public final ChildHandleNode handle;
    public final Object state;
}
