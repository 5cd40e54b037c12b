package com.raldarel.gallery.photomanager;

/** An indexed set of context elements, looked up by key (a coroutine context). */
public interface ExecutionContext {
    /**
     * Returns the element stored under the key, if there is one.
     */
    ContextElement get(ContextKey key);

    /** Folds the elements from left to right into the initial value. */
    Object fold(Object initial, PairFunction operation);

    /** This context with the other's elements added; the other's win on equal keys. */
    ExecutionContext plus(ExecutionContext other);

    /**
     * This context without the element for the key; the other elements stay.
     */
    ExecutionContext minusKey(ContextKey key);
}
