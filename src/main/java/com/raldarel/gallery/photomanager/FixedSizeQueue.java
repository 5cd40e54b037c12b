/*
 * A BoundedQueue whose constructor always passes 6 to the superclass.
 */
package com.raldarel.gallery.photomanager;

public final class FixedSizeQueue extends BoundedQueue {
    public FixedSizeQueue() {
        super(6);
    }
}
