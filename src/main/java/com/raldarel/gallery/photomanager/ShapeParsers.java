package com.raldarel.gallery.photomanager;

import java.io.IOException;
import java.util.ArrayList;

/** Reads the point values of a transform: anchor paths and positions, whole or split into x and y. */
public final class ShapeParsers {
    private ShapeParsers() {
    }

    /**
     * selectName gives indexes in this order: 0 for "k", 1 for "x", 2 for "y".
     */
    private static final JsonReaderOptions NAMES = JsonReaderOptions.of("k", "x", "y");

    /** A point: one fixed [x, y], or an array of keyframes (token 1 is an array, 7 a number). */
    public static ShapeTransform parsePath(JsonReader reader, AnimationContext composition) throws IOException {
        ArrayList keyframes = new ArrayList();
        if (reader.peek() == 1) {
            reader.beginArray();
            // An array that starts with a number is itself one fixed [x, y] point, not a list of
            // keyframes.
            if (reader.peek() == 7) {
                keyframes.add(new Keyframe(PointValueConverter.INSTANCE.parse(reader, 1f)));
            } else {
                while (reader.hasNext()) {
                    keyframes.add(KeyframeParser.parse(reader, composition, 1f, PointValueConverter.INSTANCE, true, false));
                }
            }
            reader.endArray();
            KeyframeListParser.linkKeyframes(keyframes);
        } else {
            // A value that is not an array is read directly as one point.
            keyframes.add(new Keyframe(PointValueConverter.INSTANCE.parse(reader, 1f)));
        }
        return new ShapeTransform(1, keyframes);
    }

    /** A position object: a point under "k", or separate "x" and "y" numbers. */
    public static AnimatableValue2 parseAnimatable(JsonReader reader, AnimationContext composition) throws IOException {
        ShapeTransform path = null;
        AnimatableValue x = null;
        AnimatableValue y = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    path = parsePath(reader, composition);
                    break;
                case 1:
                    x = RadixChecker.parseAnimatableValue(reader, composition, true);
                    break;
                case 2:
                    y = RadixChecker.parseAnimatableValue(reader, composition, true);
                    break;
                default:
                    // Unknown names are skipped along with their values, so reading carries on at
                    // the next property.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // When "k" is present it wins and x and y are dropped; otherwise x and y are used, and
        // either may be null if it was absent.
        return path != null ? path : new ImageLayerData(x, y);
    }
}
