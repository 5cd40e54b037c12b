/*
 * A Writer that collects characters into buffer until a newline, then empties the buffer. flush()
 * and close() empty any partial line the same way, so buffer holds at most the current unfinished
 * line.
 */
package com.raldarel.gallery.photomanager;

import java.io.Writer;

public final class LineBufferWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder();

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        flushLine();
    }

    public final void flushLine() {
        StringBuilder sb = this.buffer;
        if (sb.length() > 0) {
            sb.toString();
            sb.delete(0, sb.length());
        }
    }

    @Override // java.io.Flushable
    public final void flush() {
        flushLine();
    }

    @Override // java.io.Writer
    public final void write(char[] cArr, int i, int i2) {
        // Reads i2 characters starting at offset i; a '\n' empties the buffer instead of being
        // appended.
        for (int i3 = 0; i3 < i2; i3++) {
            char c = cArr[i + i3];
            if (c == '\n') {
                flushLine();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
