/*
 * Stores the parsed settings of a gradient fill shape: its name, gradient type, path fill rule,
 * animatable colors, opacity and end points, and a hidden flag. When a layer is built, the
 * settings are turned into a GradientFillContent, which does the drawing. The model itself only
 * carries the values.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Path;

/** A gradient fill model: linear (type 1) or radial, its colors, opacity and end points. */
public final class GradientFillProperties implements ContentFactory {
    public final String name;
    public final int gradientType;
    public final Path.FillType fillType;
    public final AnimatableValue2 gradientColors;
    public final AnimatableValue2 opacity;
    public final AnimatableValue2 startPoint;
    public final AnimatableValue2 endPoint;
    public final boolean hidden;

    public GradientFillProperties(String name, int gradientType, Path.FillType fillType, AnimatableValue2 gradientColors, AnimatableValue2 opacity, AnimatableValue2 startPoint, AnimatableValue2 endPoint, boolean hidden) {
        this.name = name;
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.gradientColors = gradientColors;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.hidden = hidden;
    }

    /**
     * Each call returns a new GradientFillContent made from the given drawable, composition and
     * layer together with this model. It is never null, so GroupContent always keeps it.
     */
    @Override
    public ContentNode createContent(AnimationComposition2 drawable, AnimationContext composition, AnimatedDrawableHolder layer) {
        return new GradientFillContent(drawable, composition, layer, this);
    }
}
