/*
 * Draws its own copy of a drawable, made from the shared state's constant state, with the state's
 * tint list and mode applied once when it is built. Drawing, bounds, alpha and colour filter are
 * all passed on to that copy. With no state, or no constant state, the copy stays null. Every
 * method then does nothing, or reports a transparent opacity and sizes of -1.
 */
package com.raldarel.gallery.photomanager;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable that draws another one with the tint of its state. Built from a WrappedDrawableState
 * (the wrapped drawable's constant state, tint list and mode).
 */
public class WrappedDrawable extends Drawable {
    public final WrappedDrawableState state;
    public Drawable drawable;

    public WrappedDrawable(WrappedDrawableState state, Resources resources) {
        this.state = state;
        if (state != null && state.drawableState != null) {
            // newDrawable(resources) makes the copy resolve its resources against the given ones;
            // with null, the constant state's own are used.
            drawable = resources == null ? state.drawableState.newDrawable() : state.drawableState.newDrawable(resources);
            // Leaves the copy with no host callback, so its invalidation requests go nowhere.
            drawable.setCallback(null);
            if (state.tintList != null) {
                drawable.setTintList(state.tintList);
            }
            if (state.tintMode != null) {
                drawable.setTintMode(state.tintMode);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (drawable != null) {
            drawable.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return drawable != null ? drawable.getOpacity() : PixelFormat.TRANSPARENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // A value of -1 means there is no intrinsic size, so the drawable is sized only by its
        // bounds.
        return drawable != null ? drawable.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable != null ? drawable.getIntrinsicHeight() : -1;
    }

    @Override
    public ConstantState getConstantState() {
        // Returns the state it was built from, so any drawable made from it gets the same tint
        // settings.
        return state;
    }
}
