package com.raldarel.gallery.photomanager;

import java.nio.ByteBuffer;

/**
 * Hands a ByteBuffer back positioned at its start, so it can be read again.
 */
public final class ByteBufferRewinder implements Resource {
    public final ByteBuffer buffer;
    public final int kind;

    public ByteBufferRewinder(ByteBuffer buffer, int kind) {
        this.buffer = buffer;
        this.kind = kind;
    }

    @Override
    public final Object acquire() {
        // Each acquire rewinds, so every reader starts at byte 0 whatever the previous one
        // consumed.
        buffer.position(0);
        return buffer;
    }

    /**
     * Does nothing; the buffer is left as it is.
     */
    @Override
    public final void release() {
    }

    /** Moves the buffer back to its start, so it can be read again. */
    public static void reset(ByteBuffer buffer) {
        buffer.position(0);
    }
}
