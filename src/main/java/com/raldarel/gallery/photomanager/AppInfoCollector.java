package com.raldarel.gallery.photomanager;

/**
 * Crash reporting's collector of app data; it reads its settings from the settings controller it
 * is attached to (DelayedFocusRunnable kind 14 attaches it on a background thread).
 */
public final class AppInfoCollector {
    /** The settings controller (its kind 3 form), null until attached. */
    public volatile ShowPrivateImageBinding settings;

    /**
     * The write is volatile, so a thread that reads settings afterwards sees the attached
     * controller.
     */
    public static void attach(AppInfoCollector collector, ShowPrivateImageBinding settings) {
        collector.settings = settings;
    }
}
