/*
 * An operation with no parts that leaves whatever it is combined with unchanged.
 */
package com.raldarel.gallery.photomanager;

/** The operation without elements. */
public final class EmptyOperation implements Operation {
    public static final EmptyOperation INSTANCE = new EmptyOperation();

    private EmptyOperation() {
    }

    @Override
    public Object resume(Object child, Combiner combiner) {
        return child;
    }

    @Override
    public ChildHandle startChild(MarkerInterface5 child) {
        return null;
    }

    @Override
    public Operation combine(Operation other) {
        // Combining with the empty operation returns the other operation itself.
        return other;
    }

    @Override
    public Operation chain(MarkerInterface5 other) {
        // Chaining ignores the argument and stays empty.
        return this;
    }
}
