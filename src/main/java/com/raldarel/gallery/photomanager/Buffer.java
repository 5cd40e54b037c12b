/*
 * Holds bytes in a circular, doubly linked list of Segments: head holds the oldest unread bytes,
 * head.prev is the tail being written, and size counts the unread bytes across all of them. Writes
 * fill the tail and add a segment when it is full or not owned. readByteArray consumes from head
 * and hands emptied segments to SegmentPool, while copyTo reads without consuming.
 */
package com.raldarel.gallery.photomanager;

/**
 * Bytes in a circular list of segments: reads take from head, writes append at the tail.
 */
public final class Buffer {
    public Segment head;
    public long size;

    /** The tail segment, with room for at least minimumCapacity more bytes. */
    public Segment writableSegment(int minimumCapacity) {
        // Callers must ask for between 1 and Segment.SIZE bytes, since a single segment has to
        // hold them all.
        if (minimumCapacity < 1 || minimumCapacity > Segment.SIZE) {
            throw new IllegalArgumentException("unexpected capacity");
        }
        if (this.head == null) {
            Segment segment = new Segment();
            // A lone segment links to itself, which keeps the list circular from the start.
            segment.next = segment;
            segment.prev = segment;
            this.head = segment;
            return segment;
        }
        Segment tail = this.head.prev;
        // A segment this buffer doesn't own may share its data, so it is never written into; a
        // fresh one is pushed after it instead.
        if (tail.limit + minimumCapacity > Segment.SIZE || !tail.owner) {
            tail = tail.push(new Segment());
        }
        return tail;
    }

    public Buffer write(byte[] source, int offset, int byteCount) {
        int end = offset + byteCount;
        // Copies segment by segment, asking for one byte of room each time and filling as much of
        // the tail as fits.
        while (offset < end) {
            Segment tail = writableSegment(1);
            int toCopy = Math.min(end - offset, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, toCopy);
            offset += toCopy;
            tail.limit += toCopy;
        }
        this.size += byteCount;
        return this;
    }

    public Buffer writeByte(int b) {
        Segment tail = writableSegment(1);
        tail.data[tail.limit++] = (byte) b;
        this.size++;
        return this;
    }

    public Buffer writeShort(int s) {
        // Big-endian: 0x1234 writes 0x12 then 0x34.
        return write(new byte[] {(byte) (s >>> 8), (byte) s}, 0, 2);
    }

    public Buffer writeInt(int i) {
        return write(new byte[] {(byte) (i >>> 24), (byte) (i >>> 16), (byte) (i >>> 8), (byte) i}, 0, 4);
    }

    /** Copies byteCount bytes from offset on into out, leaving this buffer unchanged. */
    public Buffer copyTo(Buffer out, long offset, long byteCount) {
        if (offset < 0 || byteCount < 0 || offset + byteCount > this.size) {
            throw new ArrayIndexOutOfBoundsException("size=" + this.size + " offset=" + offset + " byteCount=" + byteCount);
        }
        Segment segment = this.head;
        while (byteCount > 0) {
            int available = segment.limit - segment.pos;
            // Whole segments before offset are skipped; the first partial copy starts inside a
            // segment, and later ones start at its pos.
            if (offset >= available) {
                offset -= available;
            } else {
                int toCopy = (int) Math.min(available - offset, byteCount);
                out.write(segment.data, (int) (segment.pos + offset), toCopy);
                byteCount -= toCopy;
                offset = 0;
            }
            segment = segment.next;
        }
        return this;
    }

    /** Removes and returns the first byteCount bytes. */
    public byte[] readByteArray(long byteCount) {
        if (byteCount < 0 || byteCount > this.size) {
            throw new IllegalArgumentException("byteCount: " + byteCount);
        }
        byte[] result = new byte[(int) byteCount];
        int offset = 0;
        while (offset < result.length) {
            Segment segment = this.head;
            int toCopy = Math.min(result.length - offset, segment.limit - segment.pos);
            System.arraycopy(segment.data, segment.pos, result, offset, toCopy);
            offset += toCopy;
            segment.pos += toCopy;
            this.size -= toCopy;
            // An emptied head segment is unlinked and recycled, so head moves on to the next
            // unread bytes.
            if (segment.pos == segment.limit) {
                this.head = segment.pop();
                SegmentPool.recycle(segment);
            }
        }
        return result;
    }

    /** Bytes of the complete (full) segments, which a buffered sink can hand on now. */
    public long completeSegmentByteCount() {
        long result = this.size;
        if (result == 0) {
            return 0;
        }
        Segment tail = this.head.prev;
        // A partly filled tail this buffer owns may still receive writes, so its bytes are held
        // back; e.g. a single owned segment with 100 unread bytes gives 0.
        if (tail.limit < Segment.SIZE && tail.owner) {
            result -= tail.limit - tail.pos;
        }
        return result;
    }
}
