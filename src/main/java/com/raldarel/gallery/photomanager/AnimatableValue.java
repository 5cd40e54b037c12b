package com.raldarel.gallery.photomanager;

import java.util.List;

/**
 * An animated number read from an animation file: its keyframes, and the FloatAnimatable that
 * plays them.
 */
public final class AnimatableValue implements AnimatableValue2 {
    /**
     * A raw list whose elements are read as Keyframe.
     */
    public final List keyframes;

    public AnimatableValue(List keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public final KeyframeAnimation getBaseValue() {
        // Each call builds a new FloatAnimatable over the same shared keyframe list.
        return new FloatAnimatable(keyframes);
    }

    @Override
    public final List getKeyframes() {
        return keyframes;
    }

    /** False for no keyframes or a single fixed one. */
    @Override
    public final boolean isAnimated() {
        return !(keyframes.isEmpty() || (keyframes.size() == 1 && ((Keyframe) keyframes.get(0)).isStatic()));
    }
}
