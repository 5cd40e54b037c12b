package com.raldarel.gallery.photomanager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Stream helpers of the image decoders. */
public final class InputStreamUtils {
    private InputStreamUtils() {
    }

    /** Reads the whole stream into a direct buffer, positioned at its start. */
    public static ByteBuffer toByteBuffer(InputStream is) throws IOException {
        // The stream is read to its end but not closed; the caller closes it.
        ByteArrayOutputStream out = new ByteArrayOutputStream(16384);
        byte[] chunk = new byte[16384];
        int count;
        while ((count = is.read(chunk)) != -1) {
            out.write(chunk, 0, count);
        }
        byte[] bytes = out.toByteArray();
        // A direct buffer of exactly the bytes read. An empty stream gives a zero-capacity buffer.
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        // put leaves the position at the end; rewind sets it back to 0 so readers start at the
        // first byte.
        buffer.rewind();
        return buffer;
    }
}
