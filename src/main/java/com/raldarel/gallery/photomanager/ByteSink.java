/*
 * Interface for a buffered byte sink that is also a WritableByteChannel. Each write method returns
 * the sink so calls can be chained, and buffer() exposes the underlying Buffer.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface ByteSink extends DataSink, WritableByteChannel {

    ByteSink write(final byte[] bArr);

    ByteSink write(final ByteSequence byteSequence);

    ByteSink emitCompleteSegments();

    Buffer buffer();

    ByteSink write(final int i, final byte[] bArr, final int i2);

    long writeAllFrom(final Source source);

    ByteSink writeByte(final int i);

    ByteSink writeInt(final int i);

    ByteSink writeLong(final long j);

    ByteSink writeShort(final int i);

    /**
     * flush is declared again here so that it throws IOException.
     */
    @Override
    void flush() throws IOException;

    ByteSink writeDecimalLong(final long j);

    ByteSink writeUtf8(final String str);
}
