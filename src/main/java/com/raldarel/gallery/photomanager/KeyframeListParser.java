/*
 * Reads the "k" property of a JSON object into a list of keyframes, handing each element to
 * KeyframeParser.parse. It then links neighbouring keyframes so each one ends where the next
 * begins. Callers get back the linked list; other properties of the object are skipped.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

import java.util.ArrayList;

public abstract class KeyframeListParser {
    public static final JsonReaderOptions keyK = JsonReaderOptions.of("k");

    public static ArrayList parse(JsonReader reader, AnimationContext composition, float scale, TypeAdapter animatable0Value, boolean addSplits) throws IOException {
        ArrayList keyframes = new ArrayList();
        // When peek reports kind 6, a warning is added and an empty list is returned without
        // consuming the value, so linkKeyframes is never reached.
        if (reader.peek() == 6) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }
        reader.beginObject();
        while(reader.hasNext()) {
            int index = reader.selectName(keyK);
            // Only "k", the single name in keyK, matches index 0; any other property's value is
            // skipped whole.
            if (index != 0) {
                reader.skipValue();
                continue;
            }
            if (reader.peek() == 1) {
                reader.beginArray();
                // If the array's first element peeks as kind 7, the array is read as one keyframe
                // with the flag before addSplits false; otherwise every element is parsed with
                // that flag true.
                if (reader.peek() == 7) {
                    keyframes.add(
                            KeyframeParser.parse(reader, composition, scale, animatable0Value, false, addSplits));
                } else {
                    while (reader.hasNext()) {
                        keyframes.add(
                                KeyframeParser.parse(reader, composition, scale, animatable0Value, true, addSplits));
                    }
                }
                reader.endArray();
            } else {
                // A non-array "k" value yields a single keyframe with that flag false.
                keyframes.add(
                        KeyframeParser.parse(reader, composition, scale, animatable0Value, false, addSplits));
            }
        }
        reader.endObject();

        linkKeyframes(keyframes);
        return keyframes;
    }

    public static void linkKeyframes(ArrayList keyframes) {
        // The list must be non-empty, because get(size - 1) below fails on an empty one. The loop
        // stops one short of the end, so the last keyframe has no successor; with start frames 0,
        // 10 and 20, the first two get end frames 10 and 20.
        for (int i = 0, size = keyframes.size() - 1; i < size; i++) {
            Keyframe keyframe = (Keyframe) keyframes.get(i);
            Keyframe nextKeyframe = (Keyframe) keyframes.get(i + 1);
            keyframe.endFrame = nextKeyframe.startFrame;

            // A missing end value is filled from the next start value, and a path keyframe then
            // rebuilds its path from the new pair.
            if (keyframe.endValue == null && nextKeyframe.startValue != null) {
                keyframe.endValue = nextKeyframe.startValue;
                if (keyframe instanceof PathKeyframe) {
                    ((PathKeyframe) keyframe).createPath();
                }
            }
        }

        Keyframe lastKeyframe = (Keyframe) keyframes.get(keyframes.size() - 1);
        // A last keyframe lacking a start or end value is dropped only when another remains, so a
        // list of one keyframe keeps it.
        if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size() > 1) {
            keyframes.remove(lastKeyframe);
        }
    }
}
