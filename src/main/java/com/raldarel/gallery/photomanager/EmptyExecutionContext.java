/*
 * A singleton context holding nothing, acting as the identity when contexts are combined.
 */
package com.raldarel.gallery.photomanager;

/** The context without elements. */
public final class EmptyExecutionContext implements ExecutionContext {
    public static final EmptyExecutionContext INSTANCE = new EmptyExecutionContext();

    private EmptyExecutionContext() {
    }

    @Override
    public ContextElement get(ContextKey key) {
        // Every key misses.
        return null;
    }

    @Override
    public Object fold(Object initial, PairFunction operation) {
        // The operation is never called, so folding yields the start value unchanged.
        return initial;
    }

    @Override
    public ExecutionContext plus(ExecutionContext other) {
        // Adding anything to the empty context gives that other context itself.
        return other;
    }

    @Override
    public ExecutionContext minusKey(ContextKey key) {
        return this;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
