package com.raldarel.gallery.photomanager;

import android.content.Context;

/**
 * Performance monitoring settings: the logger setting and the stored settings the flags are
 * read from.
 */
public final class RemoteConfig {
    /** The performance logger; it logs only when enabled. */
    public static final AppLogger settings = AppLogger.getInstance();
    private static RemoteConfig instance;
    public final Initializer initializer = new Initializer();

    /**
     * Built on first use; synchronized, so only one instance is ever made.
     */
    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    /** Opens the stored settings once a context is known. */
    public static final class Initializer {
        public android.content.SharedPreferences prefs;

        public synchronized void init(Context context) {
            if (prefs == null) {
                // The application context keeps no activity alive; the first context opens the
                // prefs and later calls keep them.
                prefs = context.getApplicationContext().getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
            }
        }
    }
}
