/*
 * Detaches a global layout listener from the given ViewTreeObserver, which must be non-null and
 * still alive.
 */
package com.raldarel.gallery.photomanager;

import android.view.ViewTreeObserver;

public abstract class ViewTreeObserverUtil {

    public static void removeGlobalLayoutListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }
}
