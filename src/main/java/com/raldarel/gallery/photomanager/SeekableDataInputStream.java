/*
 * Reads from a byte array or a mark-capable stream whose start is marked at construction, which
 * lets skipFrom seek to an absolute offset.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableDataInputStream extends ByteOrderedDataInputStream {
    public SeekableDataInputStream(byte[] bArr) {
        super(bArr);
        this.input.mark(Integer.MAX_VALUE);
    }

    public final void skipFrom(long j) throws IOException {
        int i = this.consumed;
        // Seeking behind the current position resets to the mark and skips from 0; otherwise only
        // the gap is skipped. With 10 bytes consumed, skipFrom(4) resets and skips 4, while
        // skipFrom(25) skips 15.
        if (i > j) {
            this.consumed = 0;
            this.input.reset();
        } else {
            j -= (long) i;
        }
        skipFully((int) j);
    }

    public SeekableDataInputStream(InputStream inputStream) {
        super(inputStream);
        if (inputStream.markSupported()) {
            this.input.mark(Integer.MAX_VALUE);
        } else {
            throw new IllegalArgumentException("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
        }
    }
}
