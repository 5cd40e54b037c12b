package com.raldarel.gallery.photomanager;

import java.util.List;

/**
 * An animated property read from an animation file, of the value kind the caller names. Kind 4:
 * a scale (ScaledPoint keyframes), played by a MultiTypeKeyframeAnimation of type 2; kind 1 a
 * point (PointF keyframes, type 1); kind 3 a whole number such as an opacity (IntKeyframeEvaluator).
 */
public final class ShapeTransform implements AnimatableValue2 {
    public final int kind;
    public final List keyframes;

    public ShapeTransform(int kind, List keyframes) {
        this.kind = kind;
        this.keyframes = keyframes;
    }

    @Override
    public final KeyframeAnimation getBaseValue() {
        if (kind == 4) {
            return new MultiTypeKeyframeAnimation(2, keyframes);
        }
        if (kind == 1) {
            return new MultiTypeKeyframeAnimation(1, keyframes);
        }
        if (kind == 3) {
            return new IntKeyframeEvaluator(keyframes);
        }
        // Any other kind, 2 included, has no animation here and throws.
        throw new IllegalArgumentException("No animation for value kind " + kind);
    }

    @Override
    public final List getKeyframes() {
        return keyframes;
    }

    /** False for no keyframes or a single fixed one. */
    @Override
    public final boolean isAnimated() {
        // Two or more keyframes always count as animated, even if their values are equal.
        return !(keyframes.isEmpty() || (keyframes.size() == 1 && ((Keyframe) keyframes.get(0)).isStatic()));
    }
}
