/*
 * A context made of one element. Lookups and key removal go to ContextElements, and joining with
 * another context goes to ContextCombiner.
 */
package com.raldarel.gallery.photomanager;

/** A context element stored under the key given at construction. */
public abstract class BaseContextElement implements ContextElement {
    public final ContextKey elementKey;

    public BaseContextElement(ContextKey key) {
        this.elementKey = key;
    }

    @Override
    public ContextKey getKey() {
        return this.elementKey;
    }

    @Override
    public ContextElement get(ContextKey key) {
        return ContextElements.get(this, key);
    }

    @Override
    public Object fold(Object initial, PairFunction operation) {
        // As a single element, folding applies the operation once, to the initial value and this
        // element.
        return operation.invoke(initial, this);
    }

    @Override
    public ExecutionContext plus(ExecutionContext other) {
        return ContextCombiner.plus(this, other);
    }

    @Override
    public ExecutionContext minusKey(ContextKey key) {
        return ContextElements.minusKey(this, key);
    }
}
