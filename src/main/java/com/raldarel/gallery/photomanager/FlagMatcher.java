/*
 * Tests a child range against a parent range. The tests are driven by a mask of four 3-bit groups,
 * one for each endpoint pairing. matches() passes only when every enabled group allows the outcome
 * of its comparison.
 */
package com.raldarel.gallery.photomanager;

public final class FlagMatcher {
    /**
     * Bits 0-2 cover childStart vs parentStart, bits 4-6 childStart vs parentEnd, bits 8-10
     * childEnd vs parentStart and bits 12-14 childEnd vs parentEnd. A group left at zero is not
     * checked.
     */
    public int comparisonMask = 0;
    public int parentStart, parentEnd, childStart, childEnd;


    public boolean matches() {
        if ((comparisonMask & 7) != 0) {
            int equality = compare(childStart, parentStart);
            if ((equality << 0 & comparisonMask) == 0) {
                return false;
            }
        }
        if ((comparisonMask & 112) != 0) {
            int equality = compare(childStart, parentEnd);
            // Example: mask 0x20 with childStart 5 and parentEnd 5 gives compare 2, which shifts
            // to 32; 32 & 0x20 is nonzero, so this check passes.
            if ((equality << 4 & comparisonMask) == 0) {
                return false;
            }
        }
        if ((comparisonMask & 1792) != 0) {
            int equality = compare(childEnd, parentStart);
            if ((equality << 8 & comparisonMask) == 0) {
                return false;
            }
        }
        if ((comparisonMask & 28672) != 0) {
            int equality = compare(childEnd, parentEnd);
            if ((equality << 12 & comparisonMask) == 0) {
                return false;
            }
        }
        return true;
    }

    // 1 when greater, 2 when equal, 4 when less
    private int compare(int childItem, int parentItem) {
        int equality;
        if (childItem > parentItem) {
            equality = 1;
        }
        else if (childItem == parentItem) {
            equality = 2;
        }
        else {
            equality = 4;
        }
        return equality;
    }
}
