package com.raldarel.gallery.photomanager;

/**
 * An operation made of a left part and one element: resume folds left first, startChild finds the
 * element under a key, chain drops the element under a key.
 */
public final class CombinedOperation implements Operation {
    public final OperationElement element;
    public final Operation left;

    public CombinedOperation(OperationElement element, Operation left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public Object resume(Object child, Combiner combiner) {
        // left is folded before element, so elements reach the combiner in the order they were
        // added.
        return combiner.combine(this.left.resume(child, combiner), this.element);
    }

    @Override
    public ChildHandle startChild(MarkerInterface5 key) {
        ChildHandle found = this.element.startChild(key);
        // The element wins. left is searched only when the element has nothing for the key.
        return found != null ? found : this.left.startChild(key);
    }

    @Override
    public Operation combine(Operation other) {
        // Combining with the empty operation returns this. Otherwise other's elements are folded
        // onto this one by one.
        return other == EmptyOperation.INSTANCE ? this : (Operation) other.resume(this, FoldOperation.REMOVE_KEY_CONTEXT);
    }

    @Override
    public Operation chain(MarkerInterface5 key) {
        // The key matches this element, so dropping it leaves left alone.
        if (this.element.startChild(key) != null) {
            return this.left;
        }
        Operation newLeft = this.left.chain(key);
        // Returns this when nothing was removed, so callers can detect "unchanged" by reference.
        if (newLeft == this.left) {
            return this;
        }
        // If left becomes empty, the element stands on its own instead of being wrapped.
        return newLeft == EmptyOperation.INSTANCE ? this.element : new CombinedOperation(this.element, newLeft);
    }
}
