/*
 * Places a child view with the view's direct left/top/right/bottom setter for as long as that call
 * exists. The flag is static and shared by every instance, so after one NoSuchMethodError, every
 * later layoutChild call does nothing.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

public class FallbackLayoutView extends ViewTransformHelper {
    public static boolean useNativeLayout = true;

    @Override
    public void layoutChild(View child, int left, int top, int right, int bottom) {
        if (useNativeLayout) {
            try {
                child.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                // Method not available on this platform; do not try again
                useNativeLayout = false;
            }
        }
    }
}
