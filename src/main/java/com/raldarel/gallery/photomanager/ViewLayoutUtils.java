/*
 * Static helpers for view layout: a flag for the API level, a reflective handle to
 * View.computeFitSystemWindows, and a right-to-left check.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public abstract class ViewLayoutUtils {
    public static final boolean isAtLeastApi27;
    public static final Method sComputeFitSystemWindowsMethod;

    static {
        boolean z;
        // Build.VERSION_CODES.O_MR1 is API 27, which the flag's name reflects.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            z = true;
        } else {
            z = false;
        }
        isAtLeastApi27 = z;
        Method method = null;
        try {
            // Looks up the non-public computeFitSystemWindows(Rect, Rect) declared on View. If it
            // is absent, the field stays null, so callers must check before calling it.
            method = View.class.getDeclaredMethod("computeFitSystemWindows", new Class[]{Rect.class, Rect.class});
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
        } catch (NoSuchMethodException unused) {
        }
        sComputeFitSystemWindowsMethod = method;
    }

    public static boolean isRtl(View view) {
        WeakHashMap map = ViewTagRegistry.viewMap;
        // True only for LAYOUT_DIRECTION_RTL; left-to-right gives false.
        if (ViewTextHelper.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL) {
            return true;
        }
        return false;
    }
}
