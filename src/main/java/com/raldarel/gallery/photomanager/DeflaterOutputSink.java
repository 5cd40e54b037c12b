/*
 * Sink that compresses what is written to it with a Deflater and puts the output straight into the
 * segments of the downstream sink's buffer. write feeds its input one segment-sized chunk at a
 * time and deflates after each chunk. flush does a sync flush, so all input so far is emitted.
 * close finishes the stream, writes the final output, ends the deflater and then closes the
 * downstream sink.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;
import java.util.zip.Deflater;

/** Compresses what is written to it with the deflater and writes the result to the sink. */
public final class DeflaterOutputSink implements DataSink {
    public final BufferedOutputSink sink;
    public final Deflater deflater;
    public boolean closed;

    public DeflaterOutputSink(BufferedOutputSink sink, Deflater deflater) {
        this.sink = sink;
        this.deflater = deflater;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        long remaining = byteCount;
        while (remaining > 0) {
            // Input is fed in chunks of at most one segment, so a write of two and a half segments
            // goes in as two full chunks and then a half.
            int toDeflate = (int) Math.min(remaining, Segment.SIZE);
            this.deflater.setInput(source.readByteArray(toDeflate));
            deflate(false);
            remaining -= toDeflate;
        }
    }

    /** Deflates everything the deflater holds into the sink's buffer. */
    public void deflate(boolean syncFlush) throws IOException {
        Buffer buffer = this.sink.buffer;
        while (true) {
            Segment tail = buffer.writableSegment(1);
            int deflated = this.deflater.deflate(tail.data, tail.limit, Segment.SIZE - tail.limit, syncFlush ? Deflater.SYNC_FLUSH : Deflater.NO_FLUSH);
            if (deflated > 0) {
                tail.limit += deflated;
                buffer.size += deflated;
                this.sink.emitCompleteSegments();
            } else if (this.deflater.needsInput() || this.deflater.finished()) {
                // If nothing was deflated into the tail that writableSegment supplied, it is
                // removed and returned to the pool.
                if (tail.pos == tail.limit) {
                    buffer.head = tail.pop();
                    SegmentPool.recycle(tail);
                }
                return;
            }
        }
    }

    @Override
    public void flush() throws IOException {
        deflate(true);
        this.sink.flush();
    }

    @Override
    public void close() throws IOException {
        if (this.closed) {
            return;
        }
        this.deflater.finish();
        deflate(false);
        this.deflater.end();
        this.closed = true;
        this.sink.close();
    }

    @Override
    public Timeout timeout() {
        return this.sink.timeout();
    }
}
