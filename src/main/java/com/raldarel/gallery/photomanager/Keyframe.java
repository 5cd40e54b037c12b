package com.raldarel.gallery.photomanager;

import android.view.animation.Interpolator;

/**
 * One keyframe of an animated value: the value it starts and ends with, the frames it spans and
 * the interpolator between them. A keyframe without a composition is a fixed value.
 */
public class Keyframe {
    /** Marks an unboxed cache (startInt, endInt) that is not filled yet. */
    private static final int UNSET_INT = 784923401;

    public final AnimationContext composition;
    public Object startValue;
    public Object endValue;
    public final Interpolator interpolator;
    public final float startFrame;
    public Float endFrame;
    /**
     * Both unboxed caches start at UNSET_INT, so a real value equal to that marker is treated as
     * not cached.
     */
    public int startInt = UNSET_INT;
    public int endInt = UNSET_INT;
    /**
     * Float.MIN_VALUE marks a progress that has not been computed yet.
     */
    private float startProgress = Float.MIN_VALUE;
    private float endProgress = Float.MIN_VALUE;

    public Keyframe(AnimationContext composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /** A fixed value over the whole animation. */
    public Keyframe(Object value) {
        // The frame span runs from Float.MIN_VALUE to Float.MAX_VALUE, so the value covers every
        // frame. With no composition the progress reads as 0..1, and with no interpolator the
        // keyframe is static.
        this(null, value, value, null, Float.MIN_VALUE, Float.MAX_VALUE);
    }

    /** Where this keyframe starts, as a fraction of the composition's frames. */
    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Example: a composition starting at frame 10 and lasting 100 frames, with this
            // keyframe at frame 35, gives (35 - 10) / 100 = 0.25.
            startProgress = (startFrame - composition.startFrame) / composition.getDurationFrames();
        }
        return startProgress;
    }

    /** Where this keyframe ends, as a fraction of the composition's frames; 1 when open-ended. */
    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            // Example: with an end frame of 60 in that composition, the result is 0.25 + (60 - 35)
            // / 100 = 0.5. A null endFrame runs to the composition's end.
            endProgress = endFrame == null ? 1f : getStartProgress() + (endFrame - startFrame) / composition.getDurationFrames();
        }
        return endProgress;
    }

    /** True when the value does not change across the keyframe. */
    public final boolean isStatic() {
        return interpolator == null;
    }
}
