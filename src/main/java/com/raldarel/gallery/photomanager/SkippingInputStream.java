/*
 * Wraps a stream so that skip() keeps going until the requested count is skipped or the stream
 * ends, instead of returning after one short skip.
 */
package com.raldarel.gallery.photomanager;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class SkippingInputStream extends FilterInputStream {
    public SkippingInputStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public final long skip(long l) throws IOException {
        long l2 = 0L;
        while (l2 < l) {
            long l3 = this.in.skip(l - l2);
            if (l3 == 0L) {
                // skip() made no progress: read a single byte to detect end of stream
                if (this.read() < 0) {
                    break;
                }
                l3 = 1L;
            }
            l2 += l3;
        }
        // Returns the number of bytes actually skipped; for example, a request for 10 bytes on a
        // 4-byte stream returns 4, and a zero or negative request returns 0.
        return l2;
    }
}
