/*
 * Lazily created singleton that wraps a ResourceManager delegate for loading drawables, and
 * applies tint state to drawables as PorterDuff color filters. getInstance creates the instance on
 * first use through initialize, which also installs hooks on the delegate. applyTint turns a
 * TintState's tint list and mode into a filter for a given drawable state set, or clears the
 * filter when the state has neither. getInstance, initialize and getColorFilter lock on the class
 * object, while applyTint takes no lock.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

public final class TintManager {
    public static final PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public static TintManager instance;
    /**
     * Null until initialize assigns it. getDrawable depends on it being set.
     */
    public ResourceManager delegate;

    public static synchronized TintManager getInstance() {
        TintManager tintManager;
        synchronized (TintManager.class) {
            if (instance == null) {
                // initialize checks instance again under the same class lock, so only one instance
                // is ever created and given its delegate.
                initialize();
            }
            tintManager = instance;
        }
        return tintManager;
    }

    public static synchronized PorterDuffColorFilter getColorFilter(int color, PorterDuff.Mode mode) {
        PorterDuffColorFilter porterDuffColorFilter;
        synchronized (TintManager.class) {
            porterDuffColorFilter = ResourceManager.getPorterDuffColorFilter(color, mode);
        }
        return porterDuffColorFilter;
    }

    public static void applyTint(Drawable drawable, TintState tintInfo, int[] iArr) {
        int[] state = drawable.getState();
        // Tinting goes ahead only when mutate() returns the same object, meaning the drawable can
        // be changed in place. Otherwise the method changes nothing.
        if (drawable.mutate() == drawable) {
            PorterDuffColorFilter colorFilter;
            // Re-applying the state makes a LayerDrawable refresh its children after mutate().
            if ((drawable instanceof LayerDrawable) && drawable.isStateful()) {
                drawable.setState(new int[0]);
                drawable.setState(state);
            }
            if (tintInfo.hasTintList || tintInfo.hasTintMode) {
                ColorStateList colorStateList = null;
                if (tintInfo.hasTintList) {
                    colorStateList = tintInfo.tintList;
                }
                // Starts from ResourceManager.DEFAULT_MODE, so a state with a tint list but no
                // tint mode still gets a filter, as long as that default is non-null.
                PorterDuff.Mode mode = ResourceManager.DEFAULT_MODE;
                if (tintInfo.hasTintMode) {
                    mode = tintInfo.tintMode;
                }
                // A state with a mode but no tint list gets a null filter, and
                // setColorFilter(null) removes any filter already on the drawable.
                if (colorStateList == null || mode == null) {
                    colorFilter = null;
                } else {
                    // Picks the list's color for the given state set iArr. It falls back to 0,
                    // fully transparent, when no entry matches.
                    colorFilter = ResourceManager.getPorterDuffColorFilter(colorStateList.getColorForState(iArr, 0), mode);
                }
                drawable.setColorFilter(colorFilter);
            } else {
                drawable.clearColorFilter();
            }
            // On API 23 and lower the drawable is invalidated explicitly so that it redraws with
            // the new filter.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                drawable.invalidateSelf();
            }
        }
    }

    public static synchronized void initialize() {
        synchronized (TintManager.class) {
            if (instance == null) {
                instance = new TintManager();
                instance.delegate = ResourceManager.get();
                instance.delegate.setHooks(new GalleryItemBinding(1));
            }
        }
    }

    /**
     * Passes the lookup straight to the delegate, so getInstance or initialize must have run
     * first.
     */
    public final synchronized Drawable getDrawable(Context context, int resId) {
        return this.delegate.getDrawable(context, resId);
    }

}
