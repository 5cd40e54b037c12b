/*
 * Streams one QueueFile element's payload. position is the ring offset of the next byte, and
 * remaining is how many payload bytes are left. Both are advanced after each ringRead, and
 * wrapPosition folds offsets past the end back into the ring.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;
import java.io.InputStream;

/** Reads the data of one element of a QueueFile, wrapping around the end of the ring. */
public final class FrameBuffer extends InputStream {
    public final QueueFile queueFile;
    public int position;
    public int remaining;

    /** Starts after the element's 4-byte length header. */
    public FrameBuffer(QueueFile queueFile, TextSpan element) {
        this.queueFile = queueFile;
        this.position = queueFile.wrapPosition(element.position + 4);
        this.remaining = element.length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // ORing offset and length gives a negative value when either is negative. The second test
        // rejects ranges that run past the buffer.
        if ((offset | length) < 0 || length > buffer.length - offset) {
            throw new ArrayIndexOutOfBoundsException();
        }
        if (remaining == 0) {
            return -1;
        }
        // Clamps the read to the element so it never runs into the next one. Example: remaining 3
        // with length 10 returns 3.
        if (length > remaining) {
            length = remaining;
        }
        queueFile.ringRead(position, buffer, offset, length);
        position = queueFile.wrapPosition(position + length);
        remaining -= length;
        return length;
    }

    @Override
    public int read() throws IOException {
        if (remaining == 0) {
            return -1;
        }
        byte[] one = new byte[1];
        queueFile.ringRead(position, one, 0, 1);
        position = queueFile.wrapPosition(position + 1);
        remaining--;
        return one[0] & 0xff;
    }
}
