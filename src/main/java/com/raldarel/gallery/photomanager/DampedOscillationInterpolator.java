/*
 * Interpolator that maps animation progress onto a damped cosine, so the value swings around 1 and
 * settles there, giving a springy finish.
 */
package com.raldarel.gallery.photomanager;

import android.view.animation.Interpolator;

public final class DampedOscillationInterpolator implements Interpolator {
    public double amplitude = 1.0d;
    public double frequency = 10.0d;

    public DampedOscillationInterpolator() {
        this.amplitude = 0.1d;
        this.frequency = 8.0d;
    }

    @Override
    public final float getInterpolation(float f) {
        // Returns 1 - e^(-f/amplitude)·cos(f·frequency), which is 0 at f = 0. With the
        // constructor's amplitude of 0.1, the envelope e^(-10f) has fallen below 0.0001 by f = 1,
        // so the output ends very close to 1.
        return (float) (((-1.0d) * Math.pow(2.718281828459045d, ((double) (-f)) / this.amplitude) * Math.cos(((double) f) * this.frequency)) + 1.0d);
    }
}
