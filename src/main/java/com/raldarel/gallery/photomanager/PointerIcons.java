package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.PointerIcon;

/**
 * Static helpers that forward to the PointerIcon factory methods create, getSystemIcon and load,
 * and return their results unchanged.
 */
public abstract class PointerIcons {
    /**
     * The hot spot coordinates go straight to PointerIcon.create.
     */
    public static PointerIcon createPointerIcon(Bitmap bitmap, float hotSpotX, float hotSpotY) {
        return PointerIcon.create(bitmap, hotSpotX, hotSpotY);
    }

    /**
     * type is passed unchanged to PointerIcon.getSystemIcon.
     */
    public static PointerIcon getSystemPointerIcon(Context context, int type) {
        return PointerIcon.getSystemIcon(context, type);
    }

    public static PointerIcon loadPointerIcon(Resources resources, int resourceId) {
        return PointerIcon.load(resources, resourceId);
    }
}
