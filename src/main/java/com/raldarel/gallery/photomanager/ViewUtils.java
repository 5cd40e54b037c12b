package com.raldarel.gallery.photomanager;

import android.view.View;

/** View state checks. */
public final class ViewUtils {
    public static boolean isViewAttached(View view) {
        return view.isAttachedToWindow();
    }
}
