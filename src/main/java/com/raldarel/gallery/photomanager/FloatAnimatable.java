/*
 * Turns a keyframe's Float start and end values into the current value. A non-null value from the
 * attached value callback wins; otherwise the two values are linearly interpolated.
 */
package com.raldarel.gallery.photomanager;

import java.util.List;

/**
 * Animates a number between its keyframes' start and end values.
 */
public final class FloatAnimatable extends KeyframeAnimation {
    public FloatAnimatable(List keyframes) {
        super(keyframes);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        float start = (Float) keyframe.startValue;
        float end = (Float) keyframe.endValue;
        if (valueCallback != null) {
            Float value = (Float) valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, start, end, keyframeProgress, getLinearProgress(), progress);
            if (value != null) {
                return value;
            }
        }
        // Example: start 10, end 20 and progress 0.25 give 10 + 0.25 * 10 = 12.5.
        return start + keyframeProgress * (end - start);
    }

    public final float getFloatValue() {
        return (Float) getValue();
    }
}
