package com.raldarel.gallery.photomanager;

/**
 * Holds a single int.
 */
public final class IntHolder {

    /**
     * Public and unsynchronized; threads sharing it need their own ordering.
     */
    public int value;
}
