package com.raldarel.gallery.photomanager;

import java.util.Map;

/**
 * Encoders by the type they write, value encoders by type, and the encoder for any other type.
 */
public final class ConverterRegistry {
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    /**
     * The maps are kept as passed, so later changes to them show through here.
     */
    public ConverterRegistry(Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

}
