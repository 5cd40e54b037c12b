/*
 * Drawable constant state holding the shape and fill state for ShapeDrawable. Each newDrawable
 * call builds a ShapeDrawable on this same state, so those drawables share it until mutate
 * replaces both members with clones.
 */
package com.raldarel.gallery.photomanager;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ShapeDrawableState extends BaseDrawableState {
    public ShapeAppearance shapeState;
    public ColorState fillState;
    public static final int DEFAULT_FLAGS = 0;

    public ShapeDrawableState(final ShapeDrawableState shapeDrawableState, final ShapeDrawable shapeDrawable, final Resources resources) {
        super(shapeDrawableState, shapeDrawable, resources);
        // Copies references, not objects, so the new state and its source share members until
        // mutate runs.
        if (shapeDrawableState != null) {
            this.shapeState = shapeDrawableState.shapeState;
            this.fillState = shapeDrawableState.fillState;
        } else {
            this.shapeState = new ShapeAppearance();
            this.fillState = new ColorState();
        }
    }

    @Override
    public final Drawable newDrawable() {
        return new ShapeDrawable(this, (Resources)null);
    }

    @Override
    public final Drawable newDrawable(final Resources resources) {
        return new ShapeDrawable(this, resources);
    }

    @Override
    public final void mutate() {
        this.shapeState = this.shapeState.clone();
        this.fillState = this.fillState.clone();
    }
}
