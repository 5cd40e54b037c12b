package com.raldarel.gallery.photomanager;

/** A scope that runs work in its context. */
public final class ContextScope implements MarkerInterface2 {
    public final ExecutionContext coroutineContext;

    /**
     * The context is kept as given; its interceptor decides where async blocks start.
     */
    public ContextScope(ExecutionContext context) {
        this.coroutineContext = context;
    }
}
