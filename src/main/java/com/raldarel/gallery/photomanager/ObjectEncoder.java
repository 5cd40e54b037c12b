package com.raldarel.gallery.photomanager;

import java.io.IOException;

/** Writes one value's fields into an EncoderContext (the report encoders implement it). */
public interface ObjectEncoder {
    /**
     * Writes value's fields into context; a failed write surfaces as IOException.
     */
    void encode(Object value, Object context) throws IOException;
}
