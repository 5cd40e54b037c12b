/*
 * A ConstantState wrapper around a DrawableState, from which the framework can create new
 * DrawableFromState instances built from this object.
 */
package com.raldarel.gallery.photomanager;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableConstantState extends Drawable.ConstantState {

    public final DrawableState state;

    public DrawableConstantState(final DrawableState drawableState) {
        this.state = drawableState;
    }

    @Override
    public final int getChangingConfigurations() {
        // Reports no configuration changes.
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return new DrawableFromState(this);
    }

    @Override
    public final Drawable newDrawable(final Resources resources) {
        // The Resources argument is ignored, so this gives the same result as newDrawable().
        return new DrawableFromState(this);
    }
}
