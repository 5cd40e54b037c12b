/*
 * Describes one animated outline by its name, keyframed shape and hidden flag; createContent turns
 * it into a TrimPathContent built from the drawable, the layer and this model.
 */
package com.raldarel.gallery.photomanager;

/** An animated outline of a shape group: its keyframed ShapeData, unless hidden. */
public final class ShapePathModel implements ContentFactory {
    public final String name;
    public final AnimatableValue shapeAnimation;
    public final boolean hidden;

    public ShapePathModel(String name, AnimatableValue shapeAnimation, boolean hidden) {
        this.name = name;
        this.shapeAnimation = shapeAnimation;
        this.hidden = hidden;
    }

    @Override
    public ContentNode createContent(AnimationComposition2 drawable, AnimationContext composition, AnimatedDrawableHolder layer) {
        return new TrimPathContent(drawable, layer, this);
    }
}
