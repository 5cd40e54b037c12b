package com.raldarel.gallery.photomanager;

import java.io.IOException;

/**
 * Reads each element of a queue file into one byte array, one after the other; count[0] is the
 * number of bytes read so far. Kind 20 is the user log's reader.
 */
public final class ChunkReader implements FrameWriter {
    public final Object owner;
    public final byte[] bytes;
    public final int[] count;
    public final int kind;

    public ChunkReader(Object owner, byte[] bytes, int[] count, int kind) {
        this.owner = owner;
        this.bytes = bytes;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public void writeChunk(FrameBuffer fb, int length) throws IOException {
        try {
            // Appends at count[0], so successive elements land one after another in bytes.
            int read = fb.read(bytes, count[0], length);
            if (read > 0) {
                // count is a one-element array so the total outlives each call.
                count[0] += read;
            }
        } finally {
            // The frame is closed even when read throws.
            fb.close();
        }
    }
}
