/*
 * Wraps Display.getRealSize, filling the given Point with the display's full size in pixels.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Point;
import android.view.Display;

public abstract class DisplayUtil {
    public static void getRealSize(Display display, Point point) {
        display.getRealSize(point);
    }
}
