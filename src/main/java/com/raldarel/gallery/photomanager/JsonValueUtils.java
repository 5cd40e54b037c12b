package com.raldarel.gallery.photomanager;

import java.io.IOException;

/**
 * Reads a number of an animation file, given bare or as the first item of an array.
 */
public final class JsonValueUtils {
    private JsonValueUtils() {
    }

    public static float readFloat(JsonReader reader) throws IOException {
        int token = reader.peek();
        // 7 is a number token.
        if (token == 7) {
            return (float) reader.nextDouble();
        }
        // 1 is begin array: the first item is taken and the rest are skipped.
        if (token == 1) {
            reader.beginArray();
            // An empty array fails here, as there is no number to read.
            float value = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            return value;
        }
        throw new IllegalArgumentException("Unknown value for token of type " + JsonUtils.jsonTokenName(token));
    }
}
