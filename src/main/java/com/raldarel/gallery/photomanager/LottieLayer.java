package com.raldarel.gallery.photomanager;

/**
 * The transform of a layer or shape group as parsed: anchor, position, scale, rotation, opacity,
 * start/end opacity and skew (each null when it holds only its identity value).
 */
public final class LottieLayer {
    public final ShapeTransform anchor;
    public final AnimatableValue2 position;
    public final ShapeTransform scale;
    public final AnimatableValue rotation;
    public final ShapeTransform opacity;
    public final AnimatableValue startOpacity;
    public final AnimatableValue endOpacity;
    public final AnimatableValue skew;
    public final AnimatableValue skewAngle;

    /**
     * Any part may be null when it holds only its identity value. The fields keep those nulls, so
     * users must treat null as "no transform" for that part.
     */
    public LottieLayer(ShapeTransform anchor, AnimatableValue2 position, ShapeTransform scale, AnimatableValue rotation, ShapeTransform opacity, AnimatableValue startOpacity, AnimatableValue endOpacity, AnimatableValue skew, AnimatableValue skewAngle) {
        this.anchor = anchor;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }
}
