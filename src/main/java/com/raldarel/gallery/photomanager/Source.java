package com.raldarel.gallery.photomanager;

import java.io.Closeable;
import java.io.IOException;

/** Supplies bytes into a Buffer. */
public interface Source extends Closeable {
    /** Reads up to byteCount bytes into the sink; -1 when the source is exhausted. */
    long read(Buffer sink, long byteCount) throws IOException;

    /**
     * The timeout that applies to this source's reads.
     */
    Timeout timeout();
}
