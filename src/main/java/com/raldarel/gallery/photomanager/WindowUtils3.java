/*
 * Reads window and display geometry for an activity: dp-to-pixel conversion with the system
 * density, top and bottom insets measured against the content view, usable height, whether the
 * window is attached, and whether a keyboard seems open. Several paths differ by API level, and
 * nothing is kept beyond the threshold computed at class load.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import java.lang.ref.WeakReference;

public abstract class WindowUtils3 {
    /**
     * Computed once at class load: with density 2.75, 24 dp becomes 66 pixels.
     */
    public static final int KEYBOARD_THRESHOLD = dpToPx(24);

    public static void postOnDecorReady(final Activity activity, final Runnable runnable) {
        StringBuilder sb = new StringBuilder();
        sb.append("decorViewReady:");
        sb.append(runnable);
        // The task is posted to the decor view's queue, so it runs later on the UI thread,
        // labelled decorViewReady: followed by the runnable's text.
        activity.getWindow().getDecorView().post(new com.onesignal.OneSignalTaskRunnable(sb.toString(), runnable, 7));
    }

    public static int dpToPx(int i) {
        // Truncates toward zero: 5 dp at density 2.625 is 13.125, returned as 13.
        return (int) (i * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int[] getWindowInsetsDp(Activity activity) {
        float safeInsetRight;
        float safeInsetLeft;
        Rect visibleFrame = getVisibleFrame(activity);
        View findViewById = activity.getWindow().findViewById(android.R.id.content);
        // Top inset is the gap between the visible frame and the content view, in dp; a 63-pixel
        // gap at density 2.625 gives 24.
        float top = (visibleFrame.top - findViewById.getTop()) / Resources.getSystem().getDisplayMetrics().density;
        float bottom = (findViewById.getBottom() - visibleFrame.bottom) / Resources.getSystem().getDisplayMetrics().density;
        // Cutout side insets are read only on exactly API 29; every other level reports 0 for
        // both.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            DisplayCutout cutout = activity.getWindowManager().getDefaultDisplay().getCutout();
            if (cutout != null) {
                safeInsetRight = cutout.getSafeInsetRight() / Resources.getSystem().getDisplayMetrics().density;
                safeInsetLeft = cutout.getSafeInsetLeft() / Resources.getSystem().getDisplayMetrics().density;
            } else {
                safeInsetLeft = 0.0f;
                safeInsetRight = 0.0f;
            }
        } else {
            safeInsetRight = 0.0f;
            safeInsetLeft = 0.0f;
        }
        // Order is top, bottom, right, left, each rounded to the nearest dp.
        return new int[]{Math.round(top), Math.round(bottom), Math.round(safeInsetRight), Math.round(safeInsetLeft)};
    }

    public static int getUsableHeight(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
            // Before the view is attached the insets are null and the raw decor height is
            // returned.
            if (rootWindowInsets == null) {
                return decorView.getHeight();
            }
            return (decorView.getHeight() - rootWindowInsets.getStableInsetBottom()) - rootWindowInsets.getStableInsetTop();
        }
        // Below API 23, landscape uses the visible frame height and portrait the full display
        // height.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return getVisibleFrame(activity).height();
        }
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return point.y;
    }

    public static boolean isWindowAttached(Activity activity) {
        IBinder applicationWindowToken = activity.getWindow().getDecorView().getApplicationWindowToken();
        boolean hasToken = applicationWindowToken != null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return hasToken;
        }
        // From API 23 the window also needs root insets to count as attached.
        return hasToken && activity.getWindow().getDecorView().getRootWindowInsets() != null;
    }

    public static Rect getVisibleFrame(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect;
    }

    public static boolean isKeyboardVisible(WeakReference<Activity> weakReference) {
        View view;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Rect rect = new Rect();
        if (weakReference.get() != null) {
            Window window = weakReference.get().getWindow();
            view = window.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        } else {
            view = null;
        }
        // A cleared reference gives false; otherwise, for example, height 2400 with the visible
        // frame ending at 1500 leaves 900 pixels, above the threshold, so the keyboard counts as
        // shown.
        return view != null && displayMetrics.heightPixels - rect.bottom > KEYBOARD_THRESHOLD;
    }
}
