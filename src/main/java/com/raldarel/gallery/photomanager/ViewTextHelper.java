/*
 * Static pass-throughs that read or set a view's text direction and text alignment and read its
 * layout direction, each calling the matching View method directly.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

public abstract class ViewTextHelper {
    public static void setTextDirection(View view, int i) {
        view.setTextDirection(i);
    }

    public static void setTextAlignment(View view, int i) {
        view.setTextAlignment(i);
    }

    public static int getTextDirection(View view) {
        return view.getTextDirection();
    }

    public static int getTextAlignment(View view) {
        return view.getTextAlignment();
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
