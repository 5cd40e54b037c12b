package com.raldarel.gallery.photomanager;

/**
 * A shape model of an animation that builds the content drawing it, for the drawable, the parsed
 * animation and the layer it belongs to; null when it draws nothing.
 */
public interface ContentFactory {
    /**
     * Returns null when the model draws nothing, so callers must allow for null.
     */
    ContentNode createContent(AnimationComposition2 drawable, AnimationContext composition, AnimatedDrawableHolder layer);
}
