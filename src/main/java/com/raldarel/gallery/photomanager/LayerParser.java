/*
 * Parses a Lottie transform from JSON into a LottieLayer. The keys a, p, s, rz, r, o, so, eo, sk
 * and sa are dispatched by their index in NAMES, and the anchor is read from the nested "k" key of
 * "a". After parsing, values that are static and equal to identity are dropped to null: anchor or
 * position at (0,0), rotation, skew or skew angle of 0, and scale of (1,1). Absent keys also stay
 * null.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.PointF;

import java.util.List;

public abstract class LayerParser {
    /**
     * selectName returns an index into this list, and the case labels below depend on that order.
     * For example, "rz" is 3 and "r" is 4.
     */
    public static final JsonReaderOptions NAMES = JsonReaderOptions.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    public static final JsonReaderOptions MASK_AND_MATTE_NAMES = JsonReaderOptions.of("k");

    public static LottieLayer parse(JsonReader reader, AnimationContext composition) throws java.io.IOException {
        // token 3 marks the start of an object
        boolean isObject = reader.peek() == 3;
        // The transform may also appear without its own braces. isObject is reused at the end so
        // that beginObject and endObject stay paired.
        if (isObject) {
            reader.beginObject();
        }
        ShapeTransform anchor = null;
        AnimatableValue2 position = null;
        ShapeTransform scale = null;
        AnimatableValue rotation = null;
        ShapeTransform opacity = null;
        AnimatableValue startOpacity = null;
        AnimatableValue endOpacity = null;
        AnimatableValue skew = null;
        AnimatableValue skewAngle = null;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(MASK_AND_MATTE_NAMES)) {
                            case 0:
                                anchor = ShapeParsers.parsePath(reader, composition);
                                break;
                            default:
                                // Unknown keys inside "a" have both their name and their value
                                // skipped so the reader stays aligned.
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 1:
                    position = ShapeParsers.parseAnimatable(reader, composition);
                    break;
                case 2:
                    scale = new ShapeTransform(4,KeyframeListParser.parse(reader, composition, 1f, PointFTypeAdapter.INSTANCE,false));
                    break;
                case 3:
                    // Case 3 falls through, so after the warning "rz" is parsed exactly like "r".
                    composition.addWarning("Lottie doesn't support 3D layers.");
                case 4:
                    rotation = RadixChecker.parseAnimatableValue(reader, composition, false);
                    List keyframes = rotation.keyframes;
                    // An empty list gets a default Keyframe built from zeros and
                    // composition.endFrame, and a first keyframe with a null startValue is
                    // replaced by the same default. Either way, index 0 exists for the identity
                    // check further down.
                    if (keyframes.isEmpty()) {
                        keyframes.add(new Keyframe(composition, 0f, 0f, null, 0f, composition.endFrame));
                    } else if (((Keyframe) keyframes.get(0)).startValue == null) {
                        keyframes.set(0, new Keyframe(composition, 0f, 0f, null, 0f, composition.endFrame));
                    }
                    break;
                case 5:
                    opacity = RadixChecker.parseTransform(reader, composition);
                    break;
                case 6:
                    startOpacity = RadixChecker.parseAnimatableValue(reader, composition, false);
                    break;
                case 7:
                    endOpacity = RadixChecker.parseAnimatableValue(reader, composition, false);
                    break;
                case 8:
                    skew = RadixChecker.parseAnimatableValue(reader, composition, false);
                    break;
                case 9:
                    skewAngle = RadixChecker.parseAnimatableValue(reader, composition, false);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        if (isObject) {
            reader.endObject();
        }

        // Treat empty anchor points as null.
        if (anchor != null &&
                !anchor.isAnimated() &&
                ((PointF) ((Keyframe) anchor.keyframes.get(0)).startValue).equals(0.0F, 0.0F)) {
            anchor = null;
        }

        // Position is never dropped when it is an ImageLayerData. Animated values are kept even if
        // they start at zero; only static ones are compared.
        if (position != null &&
                !(position instanceof ImageLayerData) &&
                !position.isAnimated() &&
                ((PointF) ((Keyframe) position.getKeyframes().get(0)).startValue).equals(0.0F, 0.0F)) {
            position = null;
        }

        if (rotation != null &&
                !rotation.isAnimated() &&
                ((Float) ((Keyframe) rotation.keyframes.get(0)).startValue).floatValue() == 0.0F) {
            rotation = null;
        }

        // Both axes must equal 1. For example, a static scale of (1,1) becomes null, while (1,2)
        // is kept.
        if (scale != null &&
                !scale.isAnimated() &&
                ((ScaledPoint) ((Keyframe) scale.keyframes.get(0)).startValue).x == 1.0F &&
                ((ScaledPoint) ((Keyframe) scale.keyframes.get(0)).startValue).y == 1.0F) {
            scale = null;
        }

        // Skew and skew angle follow the same rule as rotation: a static 0 becomes null.
        if (skew != null &&
                !skew.isAnimated() &&
                ((Float) ((Keyframe) skew.keyframes.get(0)).startValue).floatValue() == 0.0F) {
            skew = null;
        }

        if (skewAngle != null &&
                !skewAngle.isAnimated() &&
                ((Float) ((Keyframe) skewAngle.keyframes.get(0)).startValue).floatValue() == 0.0F) {
            skewAngle = null;
        }
        return new LottieLayer(anchor, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle);
    }

}
