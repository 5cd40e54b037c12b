package com.raldarel.gallery.photomanager;

import java.io.IOException;

/**
 * Encoder used for a type no encoder is registered for: it fails.
 */
public final class FallbackEncoder implements ObjectEncoder {
    @Override
    public void encode(Object value, Object context) throws IOException {
        // value must not be null, because getClass would throw NullPointerException.
        throw new IOException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
