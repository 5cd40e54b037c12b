/*
 * Wraps a stream or a byte array in a DataInputStream. consumed keeps a running count of the bytes
 * taken through read, read into an array and skipFully, so callers can tell their offset in the
 * data.
 */
package com.raldarel.gallery.photomanager;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Reads image metadata bytes from a stream and counts how many were consumed. */
public class ByteOrderedDataInputStream extends InputStream {
    public final DataInputStream input;
    public int consumed;

    public ByteOrderedDataInputStream(byte[] bytes) {
        this(new ByteArrayInputStream(bytes));
    }

    public ByteOrderedDataInputStream(InputStream in) {
        this.input = new DataInputStream(in);
        this.consumed = 0;
    }

    @Override
    public int read() throws IOException {
        consumed++;
        return input.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = input.read(b, off, len);
        // Only positive results are added, so end of stream (-1) and zero-length reads leave
        // consumed unchanged.
        if (n > 0) {
            consumed += n;
        }
        return n;
    }

    @Override
    public int available() throws IOException {
        return input.available();
    }

    /** Skips exactly n bytes, failing at end of stream. */
    public void skipFully(int n) throws IOException {
        int total = 0;
        while (total < n) {
            int skipped = (int) input.skip(n - total);
            // skip may move zero bytes; a single read then tells a real end of stream apart and
            // counts as one byte. Example: skipFully(10) where skip returns 4 then 0 reads one
            // byte, then asks skip for 5.
            if (skipped <= 0) {
                if (input.read() < 0) {
                    throw new EOFException("Reached EOF while skipping " + n + " bytes.");
                }
                skipped = 1;
            }
            total += skipped;
        }
        consumed += total;
    }
}
