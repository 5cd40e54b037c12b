package com.raldarel.gallery.photomanager;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Shared state of a container drawable: its child drawables (DEFAULT_STATES, with room for ten
 * to start), the owner drawable and its resources. A copy starts from the same children.
 */
public abstract class DrawableBase extends Drawable.ConstantState {
    public final ResourceMapper owner;
    public final Resources resources;
    public Drawable[] DEFAULT_STATES;
    public int childCount;

    public DrawableBase(DrawableBase orig, ResourceMapper owner, Resources res) {
        this.owner = owner;
        // Without its own resources, a copy keeps the original's.
        this.resources = res != null ? res : orig != null ? orig.resources : null;
        if (orig != null) {
            // Cloning gives the copy its own array, so adding children to the copy leaves the
            // original's array unchanged; the Drawable objects in it are shared.
            DEFAULT_STATES = orig.DEFAULT_STATES.clone();
            childCount = orig.childCount;
        } else {
            // Ten slots to start; childCount counts how many are in use.
            DEFAULT_STATES = new Drawable[10];
        }
    }

    /** Makes the state's shared parts the drawable's own before it is changed. */
    public abstract void mutate();

    @Override
    public int getChangingConfigurations() {
        // Zero: no configuration change marks this state as needing a reload.
        return 0;
    }
}
