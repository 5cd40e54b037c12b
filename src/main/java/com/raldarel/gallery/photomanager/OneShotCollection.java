/*
 * Wraps a sequence so only the first iterator call reaches it; every later call throws, and this
 * holds even when two threads ask at once.
 */
package com.raldarel.gallery.photomanager;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/** Lets its sequence be iterated once; a second iterator call throws IllegalStateException. */
public final class OneShotCollection implements ElementCollection {
    private final AtomicReference<ElementCollection> sequenceRef;

    public OneShotCollection(ElementCollection sequence) {
        this.sequenceRef = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator iterator() {
        // getAndSet(null) takes and clears the sequence in one atomic step, so exactly one caller
        // ever gets it.
        ElementCollection sequence = this.sequenceRef.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
