package com.raldarel.gallery.photomanager;

import java.util.List;

/** A position given as separate x and y numbers, each with its own keyframes. */
public final class ImageLayerData implements AnimatableValue2 {
    public final AnimatableValue x;
    public final AnimatableValue y;

    public ImageLayerData(AnimatableValue x, AnimatableValue y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public KeyframeAnimation getBaseValue() {
        // The base values of the two axes are combined into one point animation.
        return new SplitPointAnimation(this.x.getBaseValue(), this.y.getBaseValue());
    }

    /** There is no single keyframe list; the axes keep their own. */
    @Override
    public List getKeyframes() {
        // Always throws, so callers must read the keyframes of x and y instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on a split position.");
    }

    @Override
    public boolean isAnimated() {
        // Animated when either axis is.
        return this.x.isAnimated() || this.y.isAnimated();
    }
}
