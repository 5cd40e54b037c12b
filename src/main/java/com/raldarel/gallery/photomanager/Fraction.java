/*
 * Keeps the numerator and denominator exactly as given, with no reducing or sign change: new
 * Fraction(2, -4) prints 2/-4.
 */
package com.raldarel.gallery.photomanager;

/**
 * Fraction; a zero denominator yields 0/1.
 */
public final class Fraction {
    public final long numerator;
    public final long denominator;

    public Fraction(long n, long d) {
        if (d == 0) {
            numerator = 0;
            denominator = 1;
        } else {
            numerator = n;
            denominator = d;
        }
    }

    @Override
    public String toString() {
        return numerator + "/" + denominator;
    }
}
