/*
 * Reads compressed bytes from a buffered source and writes the inflated output into the sink's
 * tail segment. Each pass of the loop hands the source's head segment to the Inflater and inflates
 * into the tail's free space. It then skips exactly the consumed input from the source. Passes
 * repeat until output appears, the stream ends, or the source runs dry.
 */
package com.raldarel.gallery.photomanager;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * A source that inflates DEFLATE-compressed data read from another source.
 */
public final class InflaterSource implements Source {

    public final BufferedDataSource source;
    public final Inflater inflater;
    /**
     * Counts source bytes handed to the inflater but not yet skipped, so the code can work out how
     * much input each inflate call consumed.
     */
    public int bufferBytesHeld;

    public boolean closed;

    public InflaterSource(RealBufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    /**
     * Inflates up to {@code byteCount} bytes into {@code sink}; returns -1 once the
     * compressed stream has ended.
     */
    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            NullChecks.checkNotNullParameter(sink, "sink");
            if (!(byteCount >= 0L)) {
                throw (new IllegalArgumentException(("byteCount < 0: " + byteCount).toString()));
            } else {
                for (; ; ) {
                    if (!(!this.closed)) {
                        throw (new IllegalStateException("closed".toString()));
                    }

                    long inflated = 0L;
                    if (byteCount != 0L) {
                        try {
                            Segment tail = sink.writableSegment(1);
                            // Caps output at the tail segment's free room: a limit of 8000 with a
                            // byteCount of 500 gives 192.
                            int toRead = (int) Math.min(byteCount, (long) (8192 - tail.limit));
                            // New input is fed only after the inflater has used up the last batch,
                            // so no bytes are supplied twice.
                            if (this.inflater.needsInput() && !this.source.exhausted()) {
                                Segment head = this.source.getBuffer().head;
                                NullChecks.checkNotNull(head);
                                this.bufferBytesHeld = head.limit - head.pos;
                                this.inflater.setInput(head.data, head.pos, this.bufferBytesHeld);
                            }

                            int bytesInflated = this.inflater.inflate(tail.data, tail.limit, toRead);
                            int held = this.bufferBytesHeld;
                            if (held != 0) {
                                // Consumed input is the held count minus what remains: with 100
                                // held and 30 remaining, 70 bytes are skipped and 30 stay held.
                                int toRelease = held - this.inflater.getRemaining();
                                this.bufferBytesHeld -= toRelease;
                                this.source.skip((long) toRelease);
                            }

                            if (bytesInflated > 0) {
                                tail.limit += bytesInflated;
                                sink.size += (long) bytesInflated;
                                inflated = bytesInflated;
                            } else if (tail.pos == tail.limit) {
                                sink.head = tail.pop();
                                SegmentPool.recycle(tail);
                            }
                        } catch (DataFormatException e) {
                            throw (new IOException((Throwable) e));
                        }
                    }

                    if (inflated > 0L) {
                        return inflated;
                    }
                    // Returns -1 when inflation finishes, or when a preset dictionary is needed,
                    // which this class never supplies.
                    if (this.inflater.finished() || this.inflater.needsDictionary()) {
                        return -1L;
                    }
                    // No output yet and no input left means the compressed data was truncated.
                    if (this.source.exhausted()) {
                        throw new EOFException("source exhausted prematurely");
                    }
                }
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions such as EOFException escape, even though read declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns {@link #source}' timeout.
     */
    @Override
    public Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public void close() throws IOException {
        // The flag makes repeated close calls do nothing.
        if (!this.closed) {
            this.inflater.end();
            this.closed = true;
            this.source.close();
        }
    }

    /**
     * Rethrows {@code thrown} unchanged without the compiler requiring it to be declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
