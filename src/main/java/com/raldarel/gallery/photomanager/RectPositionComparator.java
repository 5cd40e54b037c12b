/*
 * Comparator that puts nodes into reading order by their screen bounds, filling the same two Rect
 * fields on every comparison instead of allocating new ones.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Rect;

import java.util.Comparator;

// Orders nodes by top, then left, then bottom, then right; horizontal order flips when reversed.
public final class RectPositionComparator implements Comparator {
    public final Rect firstRect = new Rect();
    public final Rect secondRect = new Rect();
    /**
     * When true, the left and right comparisons are inverted, so a node further left sorts later,
     * as in right-to-left reading.
     */
    public final boolean reversed;
    public final BoundsAdapter delegate;

    public RectPositionComparator(boolean z, BoundsAdapter boundsAdapter) {
        this.reversed = z;
        this.delegate = boundsAdapter;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        NodeInfoCompat firstNode = (NodeInfoCompat) obj;
        // Calling getClass on the delegate only forces a null check; the bounds come from the
        // nodes themselves.
        this.delegate.getClass();
        Rect rect = this.firstRect;
        firstNode.getBounds(rect);
        this.delegate.getClass();
        Rect rect2 = this.secondRect;
        ((NodeInfoCompat) obj2).getBounds(rect2);
        int i = rect.top;
        int i2 = rect2.top;
        if (i < i2) {
            return -1;
        }
        if (i > i2) {
            return 1;
        }
        int i3 = rect.left;
        int i4 = rect2.left;
        boolean z = this.reversed;
        // Example: with equal tops and lefts of 10 and 20, the result is -1 normally and 1 when
        // reversed.
        if (i3 < i4) {
            return z ? 1 : -1;
        }
        if (i3 > i4) {
            return z ? -1 : 1;
        }
        int i5 = rect.bottom;
        int i6 = rect2.bottom;
        if (i5 < i6) {
            return -1;
        }
        if (i5 > i6) {
            return 1;
        }
        int i7 = rect.right;
        int i8 = rect2.right;
        if (i7 < i8) {
            return z ? 1 : -1;
        }
        // Nodes with identical bounds on all four edges compare as 0.
        return i7 > i8 ? z ? -1 : 1 : 0;
    }
}
