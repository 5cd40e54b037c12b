/*
 * Reads a point from a JsonReader and multiplies it by scale. Peek codes 1 and 3 both go to
 * PointParser.readPoint, code 7 reads two numbers inline, and any other code throws.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

import android.graphics.PointF;

public final class PointValueConverter implements TypeAdapter {
    /**
     * parse keeps no fields, so this one instance can be shared.
     */
    public static final PointValueConverter INSTANCE = new PointValueConverter();

    @Override
    public final Object parse(JsonReader jsonReader, float scale) throws IOException {
        int peek = jsonReader.peek();
        if (peek == 1) {
            return PointParser.readPoint(jsonReader, scale);
        }
        if (peek == 3) {
            return PointParser.readPoint(jsonReader, scale);
        }
        // Reads x then y, skips any further values at this level, then scales both; e.g. values 2,
        // 3, 4 with scale 1.5 give (3, 4.5), and the 4 is dropped.
        if (peek == 7) {
            float x = (float) jsonReader.nextDouble();
            float y = (float) jsonReader.nextDouble();
            while (jsonReader.hasNext()) {
                jsonReader.skipValue();
            }
            return new PointF(x * scale, y * scale);
        }
        throw new IllegalArgumentException("Cannot convert json to point. Next token is " + JsonUtils.jsonTokenName(peek));
    }
}
