/*
 * Reads text lines from a file stream through an 8192-byte buffer, treating a line feed as the end
 * of a line and, when the whole line is in the buffer, dropping a carriage return just before it.
 * The constructor fixes the mode and accepts one charset per mode. readLine scans the unread
 * window buffer[pos..limit) and calls fill to reload it when it is empty. A line that crosses the
 * buffer end is gathered in a CharsetByteStream over several fills. Reading and closing both lock
 * on the stream, and close nulls the buffer, which each read checks first.
 */
package com.raldarel.gallery.photomanager;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class CharsetHolder implements Closeable {
    /**
     * Set to null by close; a null buffer makes readLine throw IOException and makes a later close
     * do nothing.
     */
    public byte[] buffer;
    public final Charset charset;
    public int limit;
    public int mode;
    /**
     * Unread bytes are buffer[pos..limit); pos >= limit means the window is empty and must be
     * refilled.
     */
    public int pos;
    public final InputStream stream;

    private void closeBuffer() throws IOException {
        synchronized (this.stream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }

    /**
     * Mode 1 accepts only Utf8Charsets.CHARSET, and any other mode accepts only
     * Utf16Charsets.CHARSET. Another charset throws IllegalArgumentException, and a null charset
     * throws NullPointerException through throw null.
     */
    public CharsetHolder(FileInputStream fileInputStream, Charset charset, int mode) {
        this.mode = mode;
        if(mode == 1) {
            if (charset != null) {
                if (charset.equals(Utf8Charsets.CHARSET)) {
                    this.stream = fileInputStream;
                    this.charset = charset;
                    this.buffer = new byte[8192];
                    return;
                }
                throw new IllegalArgumentException("Unsupported encoding");
            }
            throw null;
        } else if (charset != null) {
            if (charset.equals(Utf16Charsets.CHARSET)) {
                this.stream = fileInputStream;
                this.charset = charset;
                this.buffer = new byte[8192];
                return;
            }
            throw new IllegalArgumentException("Unsupported encoding");
        } else {
            throw null;
        }
    }

    /**
     * Maps any i other than 1 to mode 0.
     */
    public CharsetHolder(int i, FileInputStream fileInputStream, Charset charset) {
        this(fileInputStream, charset, i != 1 ? 0 : 1);
    }

    private String readLineBuffered() throws IOException {
        synchronized (this.stream) {
            int i;
            int indexOf;
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // fill throws EOFException when the stream is exhausted, so reading at end of input
            // raises that exception instead of returning null.
            if (this.pos >= this.limit) {
                fill();
            }
            for (indexOf = this.pos; indexOf != this.limit; indexOf++) {
                if (this.buffer[indexOf] == (byte) 10) {
                    i = this.pos;
                    // Drop a carriage return directly before the line feed.
                    int end = (indexOf == i || this.buffer[indexOf - 1] != (byte) 13) ? indexOf : indexOf - 1;
                    // For buffer bytes a b CR LF with pos 0, the line feed is at 3, end is 2, the
                    // result is "ab" and pos moves to 4, past the line feed.
                    String str = new String(this.buffer, i, end - i, this.charset.name());
                    this.pos = indexOf + 1;
                    return str;
                }
            }
            // No line feed remains, so the tail is copied out before more data is read; the
            // capacity is the tail length plus 80.
            CharsetByteStream lineAccumulator = new CharsetByteStream(this, (this.limit - this.pos) + 80);
            while (true) {
                lineAccumulator.write(this.buffer, this.pos, this.limit - this.pos);
                // Marks the window empty before refilling: if fill throws EOFException, limit
                // stays -1, so a later call refills instead of re-reading bytes already copied.
                // The unterminated tail gathered so far is not returned in that case.
                this.limit = -1;
                fill();
                for (i = this.pos; i != this.limit; i++) {
                    if (this.buffer[i] == (byte) 10) {
                        // Skips a zero-length write when the line feed is the first byte of the
                        // new fill.
                        if (i != this.pos) {
                            lineAccumulator.write(this.buffer, this.pos, i - this.pos);
                        }
                        this.pos = i + 1;
                        return lineAccumulator.toString();
                    }
                }
            }
        }
    }

    /**
     * Both branches do the same thing: read up to a full buffer from offset 0, then set pos to 0
     * and limit to the count read. End of stream throws EOFException and leaves pos and limit
     * unchanged.
     */
    public final void fill() throws IOException {
        int read;
        switch (this.mode) {
            case 0 :
                read = this.stream.read(this.buffer, 0, this.buffer.length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.limit = read;
                return;
            default:
                read = this.stream.read(this.buffer, 0, this.buffer.length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.limit = read;
                return;
        }
    }

    /**
     * Mode 0 runs the line-splitting logic inline with CharsetByteStream, and every other mode
     * delegates to readLineBuffered. Both follow the same LF and CRLF rules.
     */
    public final String readLine() throws IOException {
        int i;
        int indexOf;
        switch (this.mode) {
            case 0 :
                synchronized (this.stream) {
                    if (this.buffer == null) {
                        throw new IOException("LineReader is closed");
                    }
                    if (this.pos >= this.limit) {
                        fill();
                    }
                    for (indexOf = this.pos; indexOf != this.limit; indexOf++) {
                        if (this.buffer[indexOf] == (byte) 10) {
                            i = this.pos;
                            // Drop a carriage return directly before the line feed.
                            int end = (indexOf == i || this.buffer[indexOf - 1] != (byte) 13) ? indexOf : indexOf - 1;
                            String str = new String(this.buffer, i, end - i, this.charset.name());
                            this.pos = indexOf + 1;
                            return str;
                        }
                    }
                    CharsetByteStream lineAccumulator = new CharsetByteStream(this, (this.limit - this.pos) + 80);
                    while (true) {
                        lineAccumulator.write(this.buffer, this.pos, this.limit - this.pos);
                        // As in readLineBuffered, emptying the window before fill keeps bytes
                        // already moved into the accumulator from being read again after an
                        // EOFException.
                        this.limit = -1;
                        fill();
                        for (i = this.pos; i != this.limit; i++) {
                            if (this.buffer[i] == (byte) 10) {
                                if (i != this.pos) {
                                    lineAccumulator.write(this.buffer, this.pos, i - this.pos);
                                }
                                this.pos = i + 1;
                                return lineAccumulator.toString();
                            }
                        }
                    }
                }
            default:
                return readLineBuffered();
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.mode) {
            case 0 :
                synchronized (this.stream) {
                    if (this.buffer != null) {
                        this.buffer = null;
                        this.stream.close();
                    }
                }
                return;
            default:
                closeBuffer();
        }
    }
}
