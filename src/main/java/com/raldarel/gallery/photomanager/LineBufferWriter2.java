/*
 * Gathers written characters into a buffer and ends a line at each newline by clearing it; flush
 * and close end any pending partial line the same way.
 */
package com.raldarel.gallery.photomanager;

import java.io.Writer;

public final class LineBufferWriter2 extends Writer {

    public final StringBuilder buffer = new StringBuilder(128);

    // Completes the buffered line and clears the buffer
    public final void flushLine() {
        if (buffer.length() > 0) {
            buffer.toString();
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public final void close() {
        flushLine();
    }

    @Override
    public final void flush() {
        flushLine();
    }

    @Override
    public final void write(char[] array, int offset, int length) {
        for (int i = 0; i < length; i++) {
            char ch = array[offset + i];
            // Newlines are never stored, and back-to-back newlines do nothing because an empty
            // buffer is skipped.
            if (ch == '\n') {
                flushLine();
            } else {
                buffer.append(ch);
            }
        }
    }
}
