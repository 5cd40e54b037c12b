package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Static helpers the screens share: logging a named event, and the two steps that set up the
 * app's full-screen custom dialogs.
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    /** Logs an event with no parameters; nothing is logged before the analytics object exists. */
    public static void logEvent(FirebaseAnalytics analytics, String event) {
        if (analytics != null) {
            analytics.logEvent(new Bundle(), event);
        }
    }

    /**
     * Gives the dialog a window without a title, filled with the given background color, and sets
     * its content to the layout. Returns the window.
     */
    public static Window initDialogWindow(int color, Window window, Dialog dialog, int layoutId) {
        // This must run before setContentView, or the platform throws AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A null window skips only the background, so the content is still set and null is
        // returned.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
        dialog.setContentView(layoutId);
        return window;
    }

    /** Sizes the dialog's window and returns its attributes, which the caller still adjusts. */
    public static WindowManager.LayoutParams applyDialogSize(Window window, int width, int height, Dialog dialog) {
        // A null window falls back to the dialog's own window, and if that is also null, setLayout
        // throws NullPointerException.
        if (window == null) {
            window = dialog.getWindow();
        }
        window.setLayout(width, height);
        return window.getAttributes();
    }

    public static String concat(String first, Object second) {
        return first + second;
    }

    /** A grown capacity: size * multiplier / divisor + extra. */
    public static int newCapacity(int size, int multiplier, int divisor, int extra) {
        // It multiplies before it divides: size 10 with 3, 2 and 1 gives 10 * 3 / 2 + 1 = 16.
        // Integer division drops the remainder, and a large size * multiplier wraps around as an
        // int.
        return size * multiplier / divisor + extra;
    }
}
