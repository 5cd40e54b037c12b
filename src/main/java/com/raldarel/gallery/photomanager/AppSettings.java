package com.raldarel.gallery.photomanager;

/**
 * The crash reporter's settings: only the moment they expire is read here. Cached settings past
 * that moment are not used.
 */
public final class AppSettings {
    /** Settings made from defaults live for this long (one hour). */
    public static final long DEFAULT_CACHE_DURATION_MILLIS = 3600 * 1000L;

    public final long expiresAt;

    public AppSettings(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    /** The settings in force before any have been cached or fetched. */
    public static AppSettings defaultSettings(TimeProvider timeProvider) {
        // The expiry counts from now: built at time t milliseconds, the settings expire at t +
        // 3,600,000.
        return new AppSettings(timeProvider.currentTimeMillis() + DEFAULT_CACHE_DURATION_MILLIS);
    }
}
