/*
 * Interpolator that reads a curve from evenly spaced samples between 0 and 1, blending the two
 * samples on either side of each input.
 */
package com.raldarel.gallery.photomanager;

import android.view.animation.Interpolator;

public abstract class LookupTableInterpolator implements Interpolator {

    public final float[] mValues;
    public final float mStepSize;

    public LookupTableInterpolator(float[] values) {
        mValues = values;
        // The array needs at least two values; five values give a step of 0.25.
        mStepSize = 1.0f / (mValues.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }
        // The index is capped at length minus 2 so that position+1 stays in range. For five values
        // and an input of 0.6: position is 2, quantized is 0.5, and the weight is 0.4 between
        // samples 2 and 3.
        int position = Math.min((int) (input * (mValues.length - 1)), mValues.length - 2);
        float quantized = position * mStepSize;
        float diff = input - quantized;
        float weight = diff / mStepSize;
        return WindowUtils2.lerp(mValues[position + 1], mValues[position], weight, mValues[position]);
    }
}
