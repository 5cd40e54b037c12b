/*
 * A drawable that delegates to one child, picked by index from a DrawableBase. It keeps its own
 * alpha and color filter so that a newly selected child takes them on, and draw, alpha, filter and
 * opacity all go to the current child.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** A drawable that shows one of its children (current) at a time, over its own bounds. */
public abstract class ResourceMapper extends Drawable {
    /**
     * The child being shown, or null when none is selected; selectDrawable replaces it.
     */
    public Drawable current;
    /**
     * Kept so that a child selected later gets the same alpha; 255 is fully opaque.
     */
    private int alpha = 255;
    private ColorFilter colorFilter;

    /** Shows child index of state (-1: none). */
    public boolean selectDrawable(DrawableBase state, int index) {
        // An index outside 0 to childCount-1, such as -1 or childCount, selects no child.
        Drawable next = index >= 0 && index < state.childCount ? state.DEFAULT_STATES[index] : null;
        // Reselecting the same child skips the setup and the redraw and returns false.
        if (next == current) {
            return false;
        }
        current = next;
        // A new child takes this drawable's bounds, alpha and filter, because earlier setAlpha and
        // setColorFilter calls reached only the old child.
        if (next != null) {
            next.setBounds(getBounds());
            next.setAlpha(alpha);
            next.setColorFilter(colorFilter);
        }
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (current != null) {
            // Bounds are copied on each draw, so the child follows this drawable after its bounds
            // change.
            current.setBounds(getBounds());
            current.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        if (current != null) {
            current.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        if (current != null) {
            current.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // With no child nothing is drawn, so the drawable reports itself as transparent.
        return current == null ? PixelFormat.TRANSPARENT : current.getOpacity();
    }
}
