package com.raldarel.gallery.photomanager;

/**
 * Base of a compiled suspend block: resumeWith runs invokeSuspend with the result and hands its
 * outcome (a ResultBase when it threw) on to the completion, unless the block suspended.
 */
public abstract class ContinuationBase implements Continuation2 {
    /** Returned by a block that suspended; it is resumed later through resumeWith. */
    public static final Object SUSPENDED = new NamedSymbol("COROUTINE_SUSPENDED");

    public final Continuation2 completion;

    public ContinuationBase(Continuation2 completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    /** A fresh copy of the block bound to the completion; blocks that can be started override it. */
    public Continuation2 create(Object value, Continuation2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public Operation getContext() {
        return this.completion != null ? this.completion.getContext() : EmptyOperation.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            // A suspended block is resumed later through resumeWith, so the completion must not be
            // called now.
            if (outcome == SUSPENDED) {
                return;
            }
        } catch (Throwable e) {
            // A failure is passed on to the completion as a ResultBase instead of reaching the
            // caller.
            outcome = new ResultBase(false, e);
        }
        // Needs a non-null completion here; only getContext allows a null one.
        this.completion.resumeWith(outcome);
    }
}
