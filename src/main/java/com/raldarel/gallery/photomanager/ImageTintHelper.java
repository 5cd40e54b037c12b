/*
 * Static pass-throughs to an ImageView's image tint list and tint mode. Each getter and setter
 * goes straight to the view's own method and keeps no state.
 */
package com.raldarel.gallery.photomanager;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

/** An ImageView's own image tint. */
public final class ImageTintHelper {
    public static ColorStateList getImageTintList(ImageView view) {
        return view.getImageTintList();
    }

    public static void setImageTintList(ImageView view, ColorStateList tintList) {
        view.setImageTintList(tintList);
    }

    public static PorterDuff.Mode getImageTintMode(ImageView view) {
        return view.getImageTintMode();
    }

    public static void setImageTintMode(ImageView view, PorterDuff.Mode mode) {
        view.setImageTintMode(mode);
    }
}
