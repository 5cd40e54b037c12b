/*
 * Holds a named, optionally closed list of shapes and builds a GroupContent from them when content
 * is requested.
 */
package com.raldarel.gallery.photomanager;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ContentFactory {
    public final String name;
    public final List shapes;
    public final boolean closed;

    public ShapeGroup(List list, String str, boolean z) {
        this.name = str;
        this.shapes = list;
        this.closed = z;
    }

    @Override
    public final ContentNode createContent(AnimationComposition2 holder, AnimationContext drawable, AnimatedDrawableHolder keyframes) {
        // Hands keyframes second and this factory third, an order different from the one the
        // arguments arrive in.
        return new GroupContent(holder, keyframes, this, drawable);
    }

    @Override
    public final String toString() {
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + '}';
    }

}
