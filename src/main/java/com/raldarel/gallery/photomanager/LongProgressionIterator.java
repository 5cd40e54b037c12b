/*
 * Walks a long progression lazily: each next() returns the current value and then adds step, until
 * the value equals finalElement. Example: first 1, last 7, step 3 gives 1, 4, 7.
 */
package com.raldarel.gallery.photomanager;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Goes through the longs from first to last by step. */
public final class LongProgressionIterator implements Iterator<Long> {
    public final long step;
    public final long finalElement;
    public boolean hasNext;
    public long next;

    public LongProgressionIterator(long first, long last, long step) {
        this.step = step;
        this.finalElement = last;
        // An empty range, such as 5 to 1 with step 1, starts with hasNext false and next set to
        // last, so next() throws at once.
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = this.hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public Long next() {
        long value = this.next;
        // Reaching the last value clears hasNext instead of stepping, so next never goes past
        // last.
        if (value == this.finalElement) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next += this.step;
        }
        return value;
    }
}
