/*
 * Produces the path for one animated shape: it takes the current keyframe path, switches it to
 * even-odd fill and cuts it with any trim segments, caching the result until an animation update.
 * The constructor registers the keyframe animation with the layer and listens to it. setContents
 * wires in sibling trim segments and shape modifiers, and getPath rebuilds only when the cache
 * flag has been cleared.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements PathContent, AnimationListener {
    public final AnimationComposition2 drawable;
    public final boolean hidden;
    public final ShapeAnimation keyframes;
    /**
     * While true, getPath returns the cached path without rebuilding; any animation update resets
     * it.
     */
    public boolean dirty = false;
    public final Path path = new Path();
    public final TrimPathContainer trimPaths = new TrimPathContainer(0);

    public TrimPathContent(AnimationComposition2 drawableProvider, AnimatedDrawableHolder layer, ShapePathModel animationData) {
        animationData.getClass();
        this.hidden = animationData.hidden;
        this.drawable = drawableProvider;
        this.keyframes = new ShapeAnimation(animationData.shapeAnimation.keyframes);
        layer.addAnimation(this.keyframes);
        this.keyframes.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        // Clearing the flag makes the next getPath rebuild, and invalidateSelf asks the drawable
        // to redraw.
        this.dirty = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        List arrayList = null;
        int i = 0;
        while (true) {
            int size = list.size();
            // The list must be an ArrayList, or this cast throws ClassCastException.
            ArrayList arrayList2 = (ArrayList) list;
            if (i >= size) {
                break;
            }
            ContentNode item = (ContentNode) arrayList2.get(i);
            // Only trim segments of type 1 are collected, and listening to each means their
            // changes also clear the cache.
            if ((item instanceof TrimSegment) && ((TrimSegment) item).type == 1) {
                TrimSegment segment = (TrimSegment) item;
                TrimPathContainer trimPathContainer = this.trimPaths;
                trimPathContainer.items.add(segment);
                segment.addListener(this);
            } else if (item instanceof ShapeModifier) {
                ShapeModifier modifier = (ShapeModifier) item;
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                arrayList.add(modifier);
            }
            i++;
        }
        // Stays null when no shape modifiers were found.
        this.keyframes.shapeModifiers = arrayList;
    }

    @Override
    public final Path getPath() {
        if (this.dirty) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape caches an empty path.
        if (this.hidden) {
            this.dirty = true;
            return this.path;
        }
        Path shapePath = (Path) this.keyframes.getValue();
        // With no keyframe value yet, returns the empty path without setting the flag, so the next
        // call tries again.
        if (shapePath == null) {
            return this.path;
        }
        this.path.set(shapePath);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        TrimPathContainer trimPathContainer = this.trimPaths;
        Path path2 = this.path;
        trimPathContainer.trim(path2);
        this.dirty = true;
        return this.path;
    }
}
