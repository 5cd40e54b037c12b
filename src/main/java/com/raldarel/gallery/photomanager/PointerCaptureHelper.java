/*
 * Static helper that forwards a pointer-capture change to a window callback.
 */
package com.raldarel.gallery.photomanager;

import android.view.Window;

public abstract class PointerCaptureHelper {
    public static void dispatchPointerCaptureChanged(Window.Callback dispatcher, boolean value) {
        dispatcher.onPointerCaptureChanged(value);
    }
}
