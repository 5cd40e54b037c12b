package com.raldarel.gallery.photomanager;

/**
 * A star (level 1) or polygon (level 2) shape model: first points, second position, third
 * rotation, fourth/fifth inner/outer radius, sixth/seventh inner/outer roundedness; enabled hides
 * it and strict reverses its direction.
 */
public final class DefaultSpec implements ContentFactory {
    public final String name;
    public final int level;
    public final AnimatableValue2 first;
    public final AnimatableValue2 second;
    public final AnimatableValue2 third;
    public final AnimatableValue2 fourth;
    public final AnimatableValue2 fifth;
    public final AnimatableValue2 sixth;
    public final AnimatableValue2 seventh;
    public final boolean enabled;
    public final boolean strict;

    /**
     * Every part is stored as given; none is checked for null.
     */
    public DefaultSpec(String name, int level, AnimatableValue2 first, AnimatableValue2 second, AnimatableValue2 third, AnimatableValue2 fourth, AnimatableValue2 fifth, AnimatableValue2 sixth, AnimatableValue2 seventh, boolean enabled, boolean strict) {
        this.name = name;
        this.level = level;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.enabled = enabled;
        this.strict = strict;
    }

    @Override
    public ContentNode createContent(AnimationComposition2 drawable, AnimationContext composition, AnimatedDrawableHolder layer) {
        // Each call makes a new content object, so layers that use the same spec never share one.
        return new PolystarContent(drawable, layer, this);
    }
}
