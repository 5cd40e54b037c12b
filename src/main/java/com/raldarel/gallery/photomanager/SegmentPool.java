package com.raldarel.gallery.photomanager;

/** Takes back segments that are no longer in a buffer. */
public final class SegmentPool {
    private SegmentPool() {
    }

    /** The segment must already be unlinked; it is then left to the garbage collector. */
    public static void recycle(Segment segment) {
        // A segment still linked into a buffer is refused.
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
