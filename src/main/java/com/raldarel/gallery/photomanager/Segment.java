package com.raldarel.gallery.photomanager;

/**
 * A piece of a Buffer: bytes data[pos..limit) of an 8192-byte array. The segments of a buffer
 * form a circular doubly linked list.
 */
public final class Segment {
    public static final int SIZE = 8192;

    public final byte[] data;
    /**
     * Bytes are read at pos and written at limit; 0 <= pos <= limit <= SIZE.
     */
    public int pos;
    public int limit;
    /** True when this segment may be written (it is not shared with another buffer). */
    public boolean owner;
    public Segment next;
    public Segment prev;

    public Segment() {
        this.data = new byte[SIZE];
        this.owner = true;
    }

    /** Unlinks this segment and returns the one after it, or null if it was the only one. */
    public Segment pop() {
        // A lone segment links to itself, so popping it returns null.
        Segment result = this.next != this ? this.next : null;
        // The segment must be linked, with prev and next not null.
        this.prev.next = this.next;
        this.next.prev = this.prev;
        // Cleared so that SegmentPool.recycle will accept the segment.
        this.next = null;
        this.prev = null;
        return result;
    }

    /** Links the segment in after this one and returns it. */
    public Segment push(Segment segment) {
        // This segment must be linked, even if only to itself.
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
        return segment;
    }
}
