/*
 * Holds the shareable state of a wrapped drawable: the inner drawable's constant state, a tint
 * list and mode, and configuration flags. newDrawable builds a WrappedDrawable from this state,
 * with or without resources.
 */
package com.raldarel.gallery.photomanager;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class WrappedDrawableState extends Drawable.ConstantState {
    public int changingConfigs;
    public Drawable.ConstantState drawableState;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = WrappedDrawableBase.DEFAULT_TINT_MODE;

    public WrappedDrawableState(final WrappedDrawableState drawableState) {
        // Given null, the state keeps its defaults: no inner state, no tint list and
        // WrappedDrawableBase.DEFAULT_TINT_MODE. Otherwise the inner state and tint list are
        // shared by reference, not cloned.
        if (drawableState != null) {
            this.changingConfigs = drawableState.changingConfigs;
            this.drawableState = drawableState.drawableState;
            this.tintList = drawableState.tintList;
            this.tintMode = drawableState.tintMode;
        }
    }

    @Override
    public final int getChangingConfigurations() {
        // Combines this state's flags with the inner state's flags by bitwise OR, so the result
        // includes changes either side reports; without an inner state only this state's own flags
        // count.
        return this.changingConfigs
                | ((this.drawableState != null) ? this.drawableState.getChangingConfigurations() : 0);
    }

    @Override
    public final Drawable newDrawable() {
        return new WrappedDrawable(this, null);
    }

    @Override
    public final Drawable newDrawable(final Resources resources) {
        return new WrappedDrawable(this, resources);
    }
}
