/*
 * Parses a point from JSON as two numbers, bare or inside an array, and scales each by scale/100.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

public final class PointFTypeAdapter implements TypeAdapter {
    public static final PointFTypeAdapter INSTANCE = new PointFTypeAdapter();

    @Override
    public final Object parse(JsonReader reader, float scale) throws IOException {
        // token 1 opens an array
        boolean isArray = reader.peek() == 1;
        if (isArray) {
            reader.beginArray();
        }
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        // Any values after the first two are skipped so that endArray finds the array's end.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        // E.g. [50, 20] with scale 2 gives (1.0, 0.4).
        return new ScaledPoint(x / 100.0f * scale, y / 100.0f * scale);
    }
}
