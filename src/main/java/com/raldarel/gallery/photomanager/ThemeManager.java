package com.raldarel.gallery.photomanager;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;

/**
 * The app-wide night mode: -1 follows the system, 1 is always light, 2 always dark. The mode is
 * kept here and handed to the system's UiModeManager for this application, which applies it to
 * the app's screens.
 */
public final class ThemeManager {
    public static int nightMode = -1;

    private ThemeManager() {
    }

    public static void setNightMode(int mode) {
        // Stored first, so the mode is kept even below Android 12 or before the app exists.
        nightMode = mode;
        MyApplication app = MyApplication.getInstance();
        if (app == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return;
        }
        UiModeManager manager = (UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE);
        if (manager != null) {
            // Any mode other than 1 or 2, -1 included, maps to MODE_NIGHT_AUTO.
            manager.setApplicationNightMode(mode == 1 ? UiModeManager.MODE_NIGHT_NO
                    : mode == 2 ? UiModeManager.MODE_NIGHT_YES : UiModeManager.MODE_NIGHT_AUTO);
        }
    }
}
