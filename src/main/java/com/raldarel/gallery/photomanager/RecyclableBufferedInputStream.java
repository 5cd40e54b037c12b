/*
 * Buffered, markable input stream whose byte arrays are taken from and returned to an ArrayPool.
 * Reads are served from the buffer between position and bufferEnd, and fillBuffer refills it from
 * the wrapped stream, keeping marked bytes and growing the array up to markLimit when a mark needs
 * more room. Once close or release hands the buffer back, reads, available, reset and skips of
 * positive counts throw IOException. close is not synchronized, unlike read, skip, mark and reset.
 */
package com.raldarel.gallery.photomanager;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class RecyclableBufferedInputStream extends FilterInputStream {
    /**
     * Volatile because close can null it and fillBuffer can replace it; readers copy it to a local
     * and recheck it after a refill.
     */
    public volatile byte[] buffer;
    public int markLimit;
    /**
     * Index of the marked byte, or -1 when no mark is held; markLimit is the largest readLimit
     * ever passed to mark.
     */
    public int markPosition;
    public final ArrayPool bytePool;
    public int bufferEnd;
    public int position;

    public RecyclableBufferedInputStream(InputStream in, ArrayPool bytePool) {
        super(in);
        this.markPosition = -1;
        this.bytePool = bytePool;
        // Starts with a 64 KiB array borrowed from the pool, which close or release puts back.
        this.buffer = (byte[]) bytePool.get(65536, byte[].class);
    }

    /**
     * Always throws, so the return statements after its calls never run.
     */
    public static void throwIfClosed() throws IOException {
        throw new IOException("BufferedInputStream is closed");
    }

    // Refills the buffer, keeping the bytes after the mark while the mark is still valid
    public int fillBuffer(InputStream in, byte[] buffer) throws IOException {
        if (this.markPosition != -1 && this.position - this.markPosition < this.markLimit) {
            // The buffer grows only when the mark is at index 0 and the buffer is full. Example: a
            // length of 65536 with markLimit 200000 grows to 131072; the next growth would want
            // 262144 and is capped at 200000. The old array goes back to the pool.
            if (this.markPosition == 0 && this.markLimit > buffer.length && this.bufferEnd == buffer.length) {
                int targetLength = buffer.length * 2;
                int newLength = targetLength <= this.markLimit ? targetLength : this.markLimit;
                byte[] newBuffer = (byte[]) this.bytePool.get(newLength, byte[].class);
                System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
                this.buffer = newBuffer;
                this.bytePool.put(buffer);
                buffer = newBuffer;
            } else if (this.markPosition > 0) {
                // Otherwise the bytes from the mark onward are shifted to the start of the buffer,
                // so the mark becomes index 0.
                System.arraycopy(buffer, this.markPosition, buffer, 0, buffer.length - this.markPosition);
            }
            this.position -= this.markPosition;
            this.markPosition = 0;
            this.bufferEnd = 0;
            int read = in.read(buffer, this.position, buffer.length - this.position);
            // On end of stream or a zero-byte read, bufferEnd stays at position and no new bytes
            // become readable.
            this.bufferEnd = read <= 0 ? this.position : this.position + read;
            return read;
        } else {
            // With no usable mark, the whole buffer is reloaded from index 0 and the mark is
            // dropped; if the read returns 0 or -1, the old state is kept.
            int read = in.read(buffer);
            if (read > 0) {
                this.markPosition = -1;
                this.position = 0;
                this.bufferEnd = read;
            }
            return read;
        }
    }

    @Override
    public synchronized int available() throws IOException {
        byte[] buffer = this.buffer;
        InputStream in = this.in;
        if (buffer == null || in == null) {
            throw new IOException("BufferedInputStream is closed");
        } else {
            // Unread buffered bytes plus whatever the wrapped stream reports.
            return this.bufferEnd - this.position + in.available();
        }
    }

    @Override
    public void close() throws IOException {
        if (this.buffer != null) {
            // Returns the array to the pool and closes the wrapped stream once; later calls find
            // both null and do nothing.
            this.bytePool.put(this.buffer);
            this.buffer = null;
        }
        InputStream in = this.in;
        this.in = null;
        if (in != null) {
            in.close();
        }
    }

    @Override
    public synchronized void mark(int readLimit) {
        // markLimit never shrinks, so an earlier, larger limit keeps applying.
        this.markLimit = Math.max(this.markLimit, readLimit);
        this.markPosition = this.position;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized int read() throws IOException {
        byte[] buffer = this.buffer;
        InputStream in = this.in;
        if (buffer == null || in == null) {
            throwIfClosed();
            return -1;
        } else if (this.position < this.bufferEnd || this.fillBuffer(in, buffer) != -1) {
            // fillBuffer may have swapped in a larger array, so the field is read again.
            if (buffer != this.buffer) {
                buffer = this.buffer;
                if (buffer == null) {
                    throwIfClosed();
                    return -1;
                }
            }
            if (this.bufferEnd - this.position <= 0) {
                return -1;
            } else {
                return buffer[this.position++] & 255;
            }
        } else {
            return -1;
        }
    }

    /**
     * Gives the array back to the pool but leaves the wrapped stream open; later reads throw as if
     * the stream were closed.
     */
    public synchronized void release() {
        if (this.buffer != null) {
            this.bytePool.put(this.buffer);
            this.buffer = null;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        if (this.buffer == null) {
            throw new IOException("Stream is closed");
        } else if (-1 == this.markPosition) {
            // Reached when the mark was dropped, either by a refill beyond markLimit or by a skip
            // past the buffered bytes.
            throw new InvalidMarkException("Mark has been invalidated, pos: " + this.position + " markLimit: " + this.markLimit);
        } else {
            this.position = this.markPosition;
        }
    }

    @Override
    public synchronized long skip(long byteCount) throws IOException {
        if (byteCount < 1L) {
            return 0L;
        } else {
            byte[] buffer = this.buffer;
            if (buffer == null) {
                throwIfClosed();
                return 0L;
            } else {
                InputStream in = this.in;
                if (in == null) {
                    throwIfClosed();
                    return 0L;
                } else if (this.bufferEnd - this.position >= byteCount) {
                    this.position = (int) ((long) this.position + byteCount);
                    return byteCount;
                } else {
                    long read = (long) this.bufferEnd - (long) this.position;
                    this.position = this.bufferEnd;
                    // With no mark, or when skipping more than markLimit, the rest is skipped on
                    // the wrapped stream and the mark is dropped if anything moved. Otherwise one
                    // refill is tried so the skipped bytes stay reachable by reset, and at most
                    // one more buffer's worth is skipped.
                    if (this.markPosition == -1 || byteCount > this.markLimit) {
                        long skipped = in.skip(byteCount - read);
                        if (skipped > 0L) {
                            this.markPosition = -1;
                        }
                        return read + skipped;
                    } else if (this.fillBuffer(in, buffer) == -1) {
                        return read;
                    } else if (this.bufferEnd - this.position >= byteCount - read) {
                        this.position = (int) ((long) this.position + (byteCount - read));
                        return byteCount;
                    } else {
                        read += (long) this.bufferEnd - (long) this.position;
                        this.position = this.bufferEnd;
                        return read;
                    }
                }
            }
        }
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int read;

        byte[] localBuffer = this.buffer;
        if (localBuffer == null) {
            throwIfClosed();
            return 0;
        } else if (byteCount == 0) {
            return 0;
        } else {
            InputStream localIn = this.in;
            if (localIn == null) {
                throwIfClosed();
                return 0;
            } else {
                int required;
                if (this.position < this.bufferEnd) {
                    int bytesFromBuffer = this.bufferEnd - this.position >= byteCount ? byteCount : this.bufferEnd - this.position;
                    System.arraycopy(localBuffer, this.position, buffer, byteOffset, bytesFromBuffer);
                    this.position += bytesFromBuffer;
                    // Returns a short count instead of blocking when the wrapped stream reports
                    // nothing available. Example: with 4 bytes buffered, a byteCount of 10 and
                    // available 0, it returns 4.
                    if (bytesFromBuffer == byteCount || localIn.available() == 0) {
                        return bytesFromBuffer;
                    }

                    byteOffset += bytesFromBuffer;
                    required = byteCount - bytesFromBuffer;
                } else {
                    required = byteCount;
                }

                do {
                    // With no mark, a request at least as large as the buffer is read straight
                    // into the caller's array, bypassing the buffer.
                    if (this.markPosition == -1 && required >= localBuffer.length) {
                        read = localIn.read(buffer, byteOffset, required);
                        if (read == -1) {
                            // Returns the number of bytes already copied, or -1 if none were
                            // copied.
                            return required != byteCount ? byteCount - required : -1;
                        }
                    } else {
                        if (this.fillBuffer(localIn, localBuffer) == -1) {
                            return required != byteCount ? byteCount - required : -1;
                        }

                        if (localBuffer != this.buffer) {
                            localBuffer = this.buffer;
                            if (localBuffer == null) {
                                throwIfClosed();
                                return 0;
                            }
                        }

                        read = this.bufferEnd - this.position >= required ? required : this.bufferEnd - this.position;
                        System.arraycopy(localBuffer, this.position, buffer, byteOffset, read);
                        this.position += read;
                    }
                    required -= read;
                    if (required == 0) {
                        return byteCount;
                    }
                    // Also returns a partial count whenever the wrapped stream has nothing
                    // available between chunks.
                    if (localIn.available() == 0) {
                        return byteCount - required;
                    }
                    byteOffset += read;
                } while (true);
            }
        }
    }
}
