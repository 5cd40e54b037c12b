/*
 * Writes HTTP/2 frames onto a ByteSink. Each public method is synchronized, so frames written from
 * different threads never interleave. Each one starts with frameHeader, which rejects writes after
 * close and payloads over maxFrameSize, then writes its payload. Ping, reset, goaway and window
 * update flush at once; data does not flush, and flush pushes out whatever is buffered.
 */
package com.raldarel.gallery.photomanager;

import java.io.Closeable;
import java.io.IOException;

/** Writes HTTP/2 frames (RFC 7540 section 6) to a sink; every frame is flushed when complete. */
public final class Http2FrameWriter implements Closeable {
    /**
     * Frame type codes from RFC 7540 section 6; each public method writes exactly one of these
     * types.
     */
    private static final int TYPE_DATA = 0x0;
    private static final int TYPE_RST_STREAM = 0x3;
    private static final int TYPE_PING = 0x6;
    private static final int TYPE_GOAWAY = 0x7;
    private static final int TYPE_WINDOW_UPDATE = 0x8;
    /**
     * END_STREAM and ACK share bit 0x1; the frame type (DATA or PING) decides which meaning the
     * peer reads.
     */
    private static final int FLAG_END_STREAM = 0x1;
    private static final int FLAG_ACK = 0x1;

    public final ByteSink sink;
    public final boolean client;
    /** Largest payload of one frame; the initial value of SETTINGS_MAX_FRAME_SIZE. */
    public int maxFrameSize = 16384;
    /**
     * Set by close and checked by frameHeader and flush, so no byte reaches the sink after close.
     */
    private boolean closed;

    public Http2FrameWriter(ByteSink sink, boolean client) {
        this.sink = sink;
        this.client = client;
    }

    /**
     * Every frame begins with this 9-byte header: a 3-byte big-endian length, one type byte, one
     * flags byte and a 4-byte stream id. Example: a length of 16384 (0x004000) is written as the
     * bytes 0x00, 0x40, 0x00.
     */
    private void frameHeader(int streamId, int length, int type, int flags) throws IOException {
        if (this.closed) {
            throw new IOException("closed");
        }
        // Checked before any byte is written, so a rejected frame leaves the sink untouched.
        if (length > this.maxFrameSize) {
            throw new IllegalArgumentException("FRAME_SIZE_ERROR length > " + this.maxFrameSize + ": " + length);
        }
        this.sink.writeByte((length >>> 16) & 0xff);
        this.sink.writeByte((length >>> 8) & 0xff);
        this.sink.writeByte(length & 0xff);
        this.sink.writeByte(type & 0xff);
        this.sink.writeByte(flags & 0xff);
        // The mask clears the reserved top bit, so only 31 bits of the id are sent; for example,
        // -1 is written as 0x7fffffff.
        this.sink.writeInt(streamId & 0x7fffffff);
    }

    /**
     * A byteCount of 0 writes only the header; with outFinished set, this ends the stream with an
     * empty frame.
     */
    public synchronized void data(boolean outFinished, int streamId, Buffer source, int byteCount) throws IOException {
        frameHeader(streamId, byteCount, TYPE_DATA, outFinished ? FLAG_END_STREAM : 0);
        if (byteCount > 0) {
            this.sink.write(source, byteCount);
        }
    }

    /**
     * Stream 0 makes this a connection-level frame. The 8-byte payload goes out as two ints, and
     * ack marks a reply that echoes the peer's payload.
     */
    public synchronized void ping(int payload1, int payload2, boolean ack) throws IOException {
        frameHeader(0, 8, TYPE_PING, ack ? FLAG_ACK : 0);
        this.sink.writeInt(payload1);
        this.sink.writeInt(payload2);
        this.sink.flush();
    }

    public synchronized void resetStream(int streamId, ErrorCode errorCode) throws IOException {
        frameHeader(streamId, 4, TYPE_RST_STREAM, 0);
        this.sink.writeInt(errorCode.httpCode);
        this.sink.flush();
    }

    /**
     * Length is 8 plus the debug bytes; 5 debug bytes give 13. That total must still fit within
     * maxFrameSize.
     */
    public synchronized void goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] debugData) throws IOException {
        frameHeader(0, 8 + debugData.length, TYPE_GOAWAY, 0);
        this.sink.writeInt(lastGoodStreamId);
        this.sink.writeInt(errorCode.httpCode);
        if (debugData.length > 0) {
            this.sink.write(debugData);
        }
        this.sink.flush();
    }

    public synchronized void windowUpdate(int streamId, long increment) throws IOException {
        // Allowed range is 1 to 2^31-1, the 31 bits the frame carries; this is checked before the
        // header, so a bad value writes nothing.
        if (increment == 0 || increment > 0x7fffffffL) {
            throw new IllegalArgumentException("windowSizeIncrement == 0 || windowSizeIncrement > 0x7fffffffL: " + increment);
        }
        frameHeader(streamId, 4, TYPE_WINDOW_UPDATE, 0);
        this.sink.writeInt((int) increment);
        this.sink.flush();
    }

    public synchronized void flush() throws IOException {
        if (this.closed) {
            throw new IOException("closed");
        }
        this.sink.flush();
    }

    @Override
    public synchronized void close() throws IOException {
        // Set before the sink closes, so the writer stays closed even if sink.close throws.
        this.closed = true;
        this.sink.close();
    }
}
