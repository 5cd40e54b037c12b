/*
 * Iterable range whose iterator returns first, then keeps adding step until it has returned a
 * value equal to last.
 */
package com.raldarel.gallery.photomanager;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Integers from first to last going by step (step 1 for IntRange, so last is kept as given). */
public abstract class IntStepRange implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntStepRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean isEmpty() {
        // A positive step needs first <= last, any other step needs first >= last, so (5,1,1) is
        // empty while (5,1,-1) yields 5 to 1.
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            private int next = first;
            private boolean hasNext = !isEmpty();

            @Override
            public boolean hasNext() {
                return this.hasNext;
            }

            @Override
            public Integer next() {
                if (!this.hasNext) {
                    throw new NoSuchElementException();
                }
                int value = this.next;
                // Iteration ends only when a value equals last, e.g. first 0, last 6, step 2
                // returns 0, 2, 4, 6 and then stops.
                if (value == last) {
                    this.hasNext = false;
                } else {
                    this.next += step;
                }
                return value;
            }
        };
    }
}
