/*
 * Provides a singleton context element that is its own key. fold hands the accumulator and this
 * element to the given function, while plus, minusKey and get delegate to ContextCombiner and
 * ContextElements.
 */
package com.raldarel.gallery.photomanager;

public final class ContextElementKey implements ContextElement, ContextKey {
    public static final ContextElementKey INSTANCE;

    @Override
    public ExecutionContext minusKey(ContextKey minusKey) {
        return ContextElements.minusKey(this, minusKey);
    }

    @Override
    public ExecutionContext plus(ExecutionContext hub) {
        return ContextCombiner.plus(this, hub);
    }

    @Override
    public Object fold(Object hub, PairFunction hub2) {
        return hub2.invoke(hub, this);
    }

    @Override
    public ContextElement get(ContextKey minusKey) {
        return ContextElements.get(this, minusKey);
    }

    @Override
    public ContextKey getKey() {
        return this;
    }

    static {
        ContextElementKey contextElementKey = new ContextElementKey();
        INSTANCE = contextElementKey;
    }
}
