/*
 * Buffers bytes in front of another DataSink: write and writeIntLe fill the local Buffer and pass
 * on only what completeSegmentByteCount reports. flush and close push the remainder. Every
 * operation except close and timeout calls checkOpen first, so using the sink after close fails
 * with IllegalStateException.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

/** A sink that collects writes in its buffer and hands complete segments on to the sink below. */
public final class BufferedOutputSink implements DataSink {
    public final DataSink sink;
    public final Buffer buffer = new Buffer();
    public boolean closed;

    public BufferedOutputSink(DataSink sink) {
        this.sink = sink;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        checkOpen();
        // Drains byteCount bytes from source into the local buffer as an array before anything
        // reaches the sink below.
        this.buffer.write(source.readByteArray(byteCount), 0, (int) byteCount);
        emitCompleteSegments();
    }

    /** Writes the int low byte first. */
    public BufferedOutputSink writeIntLe(int i) throws IOException {
        checkOpen();
        this.buffer.writeInt(Integer.reverseBytes(i));
        emitCompleteSegments();
        return this;
    }

    public BufferedOutputSink emitCompleteSegments() throws IOException {
        checkOpen();
        // Only the amount the buffer reports as complete segments is forwarded. A zero count
        // writes nothing, and the rest waits for more data, flush or close.
        long byteCount = this.buffer.completeSegmentByteCount();
        if (byteCount > 0) {
            this.sink.write(this.buffer, byteCount);
        }
        return this;
    }

    @Override
    public void flush() throws IOException {
        checkOpen();
        if (this.buffer.size > 0) {
            this.sink.write(this.buffer, this.buffer.size);
        }
        this.sink.flush();
    }

    @Override
    public void close() throws IOException {
        if (this.closed) {
            return;
        }
        // Both the final write and the close of the sink below are attempted, and only the first
        // failure is kept. It is rethrown after closed is set, so a second close returns at once.
        Throwable thrown = null;
        try {
            if (this.buffer.size > 0) {
                this.sink.write(this.buffer, this.buffer.size);
            }
        } catch (Throwable t) {
            thrown = t;
        }
        try {
            this.sink.close();
        } catch (Throwable t) {
            if (thrown == null) {
                thrown = t;
            }
        }
        this.closed = true;
        if (thrown instanceof IOException) {
            throw (IOException) thrown;
        }
        if (thrown instanceof RuntimeException) {
            throw (RuntimeException) thrown;
        }
        if (thrown instanceof Error) {
            throw (Error) thrown;
        }
    }

    @Override
    public Timeout timeout() {
        return this.sink.timeout();
    }

    private void checkOpen() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
    }
}
