/*
 * A single shared comparator that casts its first argument to Comparable, so a non-Comparable
 * value throws ClassCastException.
 */
package com.raldarel.gallery.photomanager;

import java.util.Comparator;

/** Compares Comparables in their natural (ascending) order. */
public final class NaturalComparator implements Comparator {
    public static final NaturalComparator INSTANCE = new NaturalComparator();

    @Override
    public int compare(Object a, Object b) {
        return ((Comparable) a).compareTo(b);
    }

    @Override
    public Comparator reversed() {
        // Returns the shared reverse comparator rather than wrapping this one.
        return ReverseComparator.INSTANCE;
    }
}
