/*
 * Inclusive integer range with step 1 that is empty whenever first exceeds last.
 */
package com.raldarel.gallery.photomanager;

public final class IntRange extends IntStepRange {
    /**
     * First above last, so the range is empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int i, int i2) {
        super(i, i2, 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntRange)) {
            return false;
        }
        // All empty ranges are equal whatever their bounds, e.g. 5..3 equals 1..0.
        if (isEmpty() && ((IntRange) obj).isEmpty()) {
            return true;
        }
        IntRange intRange = (IntRange) obj;
        return this.first == intRange.first && this.last == intRange.last;
    }

    @Override
    public final int hashCode() {
        // Empty ranges share hash -1 to stay consistent with equals; otherwise 2..4 hashes to
        // 2*31+4 = 66.
        if (isEmpty()) {
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        // Prints bounds even when empty, e.g. EMPTY prints 1..0.
        return this.first + ".." + this.last;
    }
}
