package com.raldarel.gallery.photomanager;

import java.io.File;

/** Writes data into a file; false when it could not. */
public interface DataEncoder {
    /**
     * Reports a failed write by returning false rather than throwing.
     */
    boolean write(Object data, File file, DecodeOptions options);
}
