/*
 * Holds three strings fixed at construction; the constructor makes no checks, so any of them may
 * be null.
 */
package com.raldarel.gallery.photomanager;

public final class StringTriple {
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(final String first, final String second, final String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
