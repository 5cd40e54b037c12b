/*
 * Animator evaluator that blends two packed ARGB colour Integers. Each colour channel is scaled to
 * 0..1, raised to the power 2.2, blended by the fraction through WindowUtils2.lerp and then
 * converted back, while alpha is blended without that curve. A single shared INSTANCE is used
 * because the evaluator keeps no state.
 */
package com.raldarel.gallery.photomanager;

import android.animation.TypeEvaluator;

public final class GammaColorEvaluator implements TypeEvaluator {
    public static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

    @Override
    public final Object evaluate(float fraction, Object obj, Object obj2) {
        int intValue = ((Integer) obj).intValue();
        // Alpha stays linear; only red, green and blue go through the 2.2 power.
        float f = ((intValue >> 24) & 255) / 255.0f;
        double d = 2.2d;
        float pow = (float) Math.pow(((intValue >> 16) & 255) / 255.0f, d);
        float pow2 = (float) Math.pow(((intValue >> 8) & 255) / 255.0f, d);
        float pow3 = (float) Math.pow((intValue & 255) / 255.0f, d);
        int intValue2 = ((Integer) obj2).intValue();
        float pow4 = (float) Math.pow(((intValue2 >> 16) & 255) / 255.0f, d);
        float pow5 = (float) Math.pow(((intValue2 >> 8) & 255) / 255.0f, d);
        float pow6 = (float) Math.pow((intValue2 & 255) / 255.0f, d);
        float f2 = WindowUtils2.lerp(((intValue2 >> 24) & 255) / 255.0f, f, fraction, f);
        float f3 = WindowUtils2.lerp(pow4, pow, fraction, pow);
        float f4 = WindowUtils2.lerp(pow5, pow2, fraction, pow2);
        float f5 = WindowUtils2.lerp(pow6, pow3, fraction, pow3);
        // Channels are blended in linear space and converted back with the inverse gamma
        float pow7 = (float) Math.pow(f3, 1.0d / d) * 255.0f;
        float pow8 = (float) Math.pow(f4, 1.0d / d) * 255.0f;
        float pow9 = (float) Math.pow(f5, 1.0d / d) * 255.0f;
        // Channels are rounded and packed back as alpha<<24 | red<<16 | green<<8 | blue.
        int i = Math.round(f2 * 255.0f) << 24;
        int i2 = Math.round(pow7) << 16 | i | Math.round(pow8) << 8;
        return Integer.valueOf(Math.round(pow9) | i2);
    }
}
