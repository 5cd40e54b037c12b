package com.raldarel.gallery.photomanager;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/** Receives bytes from a Buffer. */
public interface DataSink extends Closeable, Flushable {
    /** Moves byteCount bytes from the source buffer into this sink. */
    void write(Buffer source, long byteCount) throws IOException;

    /**
     * DeflaterOutputSink returns its inner sink's timeout here.
     */
    Timeout timeout();
}
