package com.raldarel.gallery.photomanager;

import android.graphics.PointF;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads points of an animation file: [x, y] arrays, {"x": .., "y": ..} objects, or a list of
 * [x, y] arrays; every coordinate is multiplied by the scale.
 */
public final class PointParser {
    private static final JsonReaderOptions POINT_NAMES = JsonReaderOptions.of("x", "y");

    private PointParser() {
    }

    /** One point, from bare numbers (code 7), an array (code 1) or an object (code 3). */
    public static PointF readPoint(JsonReader reader, float scale) throws IOException {
        if (reader.peek() == 7) {
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            // Any further values up to the end of the enclosing container are skipped.
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return new PointF(x * scale, y * scale);
        }
        if (reader.peek() == 1) {
            reader.beginArray();
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            // Remaining entries, such as a third coordinate, are skipped before the array is
            // closed.
            while (reader.peek() != 2) {
                reader.skipValue();
            }
            reader.endArray();
            return new PointF(x * scale, y * scale);
        }
        // A coordinate whose key is missing stays 0.
        float x = 0f;
        float y = 0f;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(POINT_NAMES)) {
                case 0:
                    x = JsonValueUtils.readFloat(reader);
                    break;
                case 1:
                    y = JsonValueUtils.readFloat(reader);
                    break;
                default:
                    // Unknown names are skipped together with their values.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // For example, {"x": 2, "y": 3} at scale 1.5 gives (3, 4.5).
        return new PointF(x * scale, y * scale);
    }

    /** A list of [x, y] points. */
    public static List parsePoints(JsonReader reader, float scale) throws IOException {
        List points = new ArrayList();
        reader.beginArray();
        while (reader.peek() == 1) {
            // The inner array is opened here, so readPoint takes its bare-number path and skips to
            // the array's end. The array is closed right after.
            reader.beginArray();
            points.add(readPoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }
}
