package com.raldarel.gallery.photomanager;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;
import java.io.IOException;

/**
 * Reads one keyframe of an animated property. A static value becomes a fixed keyframe; an
 * animated one is an object with its start frame ("t"), start and end values ("s", "e"), the
 * easing control points ("o", "i") and a hold flag ("h"). Separate x/y easings are read as one
 * easing from their first values.
 */
public final class KeyframeParser {
    /**
     * The index order must match the switch cases in parse: t=0, s=1, e=2, o=3, i=4, h=5.
     */
    private static final JsonReaderOptions NAMES = JsonReaderOptions.of("t", "s", "e", "o", "i", "h");
    private static final Interpolator LINEAR = new LinearInterpolator();
    /** Control point y values past this make the easing curve unusable. */
    private static final float MAX_CP_VALUE = 100f;

    private KeyframeParser() {
    }

    public static Keyframe parse(JsonReader reader, AnimationContext composition, float scale, TypeAdapter valueParser, boolean animated, boolean addSplits) throws IOException {
        if (!animated) {
            // A static value is read directly where the reader stands, not from an enclosing
            // object.
            return new Keyframe(valueParser.parse(reader, scale));
        }
        float startFrame = 0f;
        Object startValue = null;
        Object endValue = null;
        PointF cp1 = null;
        PointF cp2 = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    // Control points are read with scale 1 because they are curve fractions, not
                    // sizes.
                    cp1 = PointParser.readPoint(reader, 1f);
                    break;
                case 4:
                    cp2 = PointParser.readPoint(reader, 1f);
                    break;
                case 5:
                    hold = reader.nextInt() == 1;
                    break;
                default:
                    // Unknown names are skipped so that extra fields do not stop the read.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        Interpolator interpolator;
        if (hold) {
            // A hold keeps the start value across the whole keyframe. The interpolator stays
            // non-null, so the keyframe is not static.
            endValue = startValue;
            interpolator = LINEAR;
        } else if (cp1 != null && cp2 != null) {
            // x is clamped to 0..1 because PathInterpolator rejects a curve that runs backwards in
            // time. y is only bounded to plus or minus MAX_CP_VALUE.
            interpolator = new PathInterpolator(clamp(cp1.x, 0f, 1f), clamp(cp1.y, -MAX_CP_VALUE, MAX_CP_VALUE),
                    clamp(cp2.x, 0f, 1f), clamp(cp2.y, -MAX_CP_VALUE, MAX_CP_VALUE));
        } else {
            // If either control point is missing, linear easing is used.
            interpolator = LINEAR;
        }
        // With a null end frame, getEndProgress runs to the composition's end unless endFrame is
        // set later.
        return new Keyframe(composition, startValue, endValue, interpolator, startFrame, null);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
