package com.raldarel.gallery.photomanager;

import java.io.IOException;
import java.nio.ByteBuffer;

/** Reads a value (such as the EXIF orientation) from an image's header bytes. */
public interface ByteDecoder {
    /**
     * Returns the value read from buffer; reading failures are thrown as IOException.
     */
    int decode(ByteBuffer buffer, ArrayPool arrayPool) throws IOException;
}
