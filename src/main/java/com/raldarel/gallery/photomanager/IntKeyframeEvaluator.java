package com.raldarel.gallery.photomanager;

import android.graphics.PointF;

import java.util.List;

/**
 * Evaluates keyframes with integer values.
 * <p>
 * A value interpolator, if set, may supply the value; otherwise the start and end values
 * are interpolated linearly.
 */
public final class IntKeyframeEvaluator extends KeyframeAnimation {
    public IntKeyframeEvaluator(List keyframes) {
        super(keyframes);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float fraction) {
        return interpolateInt(keyframe, fraction);
    }

    /**
     * Returns the integer value of {@code keyframe} at {@code fraction}.
     */
    public final int interpolateInt(Keyframe keyframe, float fraction) {
        // Both values must be present even when an interpolator supplies the result.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        } else {
            LinkedNode interpolator1 = this.valueCallback;
            // A null result from the interpolator falls back to linear interpolation.
            if (interpolator1 != null) {
                Integer interp = (Integer) interpolator1.getValueInternal(keyframe.startFrame, keyframe.endFrame, (Integer) keyframe.startValue, (Integer) keyframe.endValue, fraction, getLinearProgress(), this.progress);
                if (interp != null) {
                    return interp.intValue();
                }
            }

            // 784923401 marks a cached int that has not been set yet.
            if (keyframe.startInt == 784923401) {
                // The unboxed values are cached on the keyframe so later calls skip the cast.
                keyframe.startInt = (Integer) keyframe.startValue;
            }

            int startInt1 = keyframe.startInt;
            if (keyframe.endInt == 784923401) {
                keyframe.endInt = (Integer) keyframe.endValue;
            }

            int endInt1 = keyframe.endInt;
            PointF value1 = PointUtils.ZERO;
            // The blend is truncated toward zero. For example, start 10, end 20 and fraction 0.25
            // gives 12.5, returned as 12.
            return (int) ((float) startInt1 + fraction * (float) (endInt1 - startInt1));
        }
    }
}
