package com.raldarel.gallery.photomanager;

import java.io.IOException;

/** Image data (a ByteBuffer) that hands itself to a header reader and gives what it read. */
public interface BufferDecoder {
    /**
     * Returns whatever byteDecoder reads from this data; read failures come back as IOException.
     */
    int decodeBuffer(ByteDecoder byteDecoder) throws IOException;
}
