package com.raldarel.gallery.photomanager;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/** A tint to apply to a drawable: a color list and/or a blend mode, each with a flag that it is set. */
public final class TintState {
    public final int kind;
    public ColorStateList tintList;
    /**
     * hasTintList marks the list as set, even when tintList is null.
     */
    public boolean hasTintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintMode;

    public TintState(int kind) {
        this.kind = kind;
    }
}
