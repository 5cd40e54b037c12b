package com.raldarel.gallery.photomanager;

/** The drop shadow of a layer: animated color, opacity (alpha 0-255), direction (degrees), distance and radius. */
public final class DropShadowEffect {
    /**
     * Each value's base keyframe animation is what DropShadowContent registers and plays.
     */
    public final AnimatableValue2 color;
    public final AnimatableValue2 opacity;
    public final AnimatableValue2 direction;
    public final AnimatableValue2 distance;
    public final AnimatableValue2 radius;

    public DropShadowEffect(AnimatableValue2 color, AnimatableValue2 opacity, AnimatableValue2 direction, AnimatableValue2 distance, AnimatableValue2 radius) {
        this.color = color;
        this.opacity = opacity;
        this.direction = direction;
        this.distance = distance;
        this.radius = radius;
    }
}
