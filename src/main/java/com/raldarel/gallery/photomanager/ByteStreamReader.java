/*
 * Reads unsigned 8- and 16-bit values from a byte source, and can skip bytes or read them into a
 * buffer.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

public interface ByteStreamReader {

    public short getUInt8()
        throws IOException;

    public int getUInt16()
        throws IOException;

    public long skip(long l)
        throws IOException;

    int read(byte[] buffer, int length) throws IOException;
}
