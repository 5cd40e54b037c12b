/*
 * Declares a single callback taking a frame buffer and a length, which may throw IOException.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

public interface FrameWriter {
    public void writeChunk(final FrameBuffer fb, int length) throws IOException;
}
