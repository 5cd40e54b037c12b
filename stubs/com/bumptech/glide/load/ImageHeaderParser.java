package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Stands in for the image loader library's image header parser: reads the image type from the
 * first bytes of the encoded data.
 */
public interface ImageHeaderParser {
    /** The image types the app's decoders ask for. */
    enum ImageType {
        /**
         * Glide's enum also lists GIF, JPEG, PNG and other types.
         */
        ANIMATED_WEBP,
        ANIMATED_AVIF,
        UNKNOWN
    }

    ImageType getType(ByteBuffer buffer) throws IOException;

    ImageType getType(InputStream is) throws IOException;
}
