/*
 * canHandle tests whether the data is supported, and decode turns it into a Resource at the
 * requested size.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

public interface ResourceDecoder {
    boolean canHandle(Object data, DecodeOptions options) throws IOException;

    Resource decode(Object data, int dstWidth, int dstHeight, DecodeOptions options)
            throws IOException;
}
