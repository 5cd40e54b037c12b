/*
 * Declares a buffered byte source that is also a ReadableByteChannel. It reads single bytes,
 * shorts, ints, longs, text, byte sequences and byte arrays, and it can skip, pick among
 * SelectOptions, drain into a DataSink, search for a byte sequence and open a peek view. Its data
 * is held in a Buffer.
 */
package com.raldarel.gallery.photomanager;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedDataSource extends Source, ReadableByteChannel {
    Buffer buffer();

    Buffer getBuffer();

    boolean exhausted();

    boolean request(long byteCount);

    void require(long byteCount) throws EOFException;

    byte readByte() throws EOFException;

    short readShort() throws EOFException;

    long readLong() throws EOFException;

    int readInt() throws EOFException;

    void skip(long byteCount) throws EOFException;

    String readText() throws EOFException;

    String readTextCount(long byteCount) throws EOFException;

    ByteSequence readByteSequence() throws EOFException;

    ByteSequence readByteSequenceCount(long byteCount) throws EOFException;

    int select(SelectOptions options);

    long readAll(DataSink sink);

    String readString(Charset charset);

    byte[] readByteArray();

    PeekSource peek();

    long indexOf(ByteSequence bytes);
}
