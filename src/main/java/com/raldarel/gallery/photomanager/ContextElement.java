package com.raldarel.gallery.photomanager;

/** A context that is a single element under its key. */
public interface ContextElement extends ExecutionContext {
    /**
     * The key this element is stored and replaced under in a combined context.
     */
    ContextKey getKey();
}
