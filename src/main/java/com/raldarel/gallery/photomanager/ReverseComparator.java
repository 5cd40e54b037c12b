/*
 * Orders Comparable values from largest to smallest by swapping the operands of compareTo.
 */
package com.raldarel.gallery.photomanager;

import java.util.Comparator;

public final class ReverseComparator implements Comparator {
    public static final ReverseComparator INSTANCE = new ReverseComparator();

    @Override
    public final int compare(Object a, Object b) {
        Comparable comparable = (Comparable) a;
        Comparable comparable2 = (Comparable) b;
        NullChecks.checkNotNullParameter(comparable, "a");
        NullChecks.checkNotNullParameter(comparable2, "b");
        // Example: a = 1 and b = 2 make 2.compareTo(1) positive, so 2 sorts before 1.
        return comparable2.compareTo(comparable);
    }

    @Override
    public final Comparator reversed() {
        return NaturalComparator.INSTANCE;
    }
}
