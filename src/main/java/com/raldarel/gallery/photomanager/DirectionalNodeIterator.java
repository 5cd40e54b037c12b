package com.raldarel.gallery.photomanager;

/** {@link NodeIterator2} that walks forward (direction 0) or backward (any other). */
public final class DirectionalNodeIterator extends NodeIterator2 {
    /**
     * 0 walks forward; any other value walks backward, not just 1.
     */
    public final int direction;

    public DirectionalNodeIterator(LinkedEntry start, LinkedEntry end, int direction) {
        super(start, end);
        this.direction = direction;
    }
}
