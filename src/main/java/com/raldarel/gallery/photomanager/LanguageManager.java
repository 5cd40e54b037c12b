/*
 * Registers itself as the static instance, then picks its provider: a DispatchingListener built
 * with 2 when a PREFS_OS_LANGUAGE preference is stored, otherwise a new LoggerImpl.
 */
package com.raldarel.gallery.photomanager;

public final class LanguageManager {
    public static LanguageManager instance;
    public final LanguageProvider provider;

    public LanguageManager(LoggerImpl logger) {
        instance = this;
        logger.getClass();

        boolean prefsLanguageSet = PreferenceCache.getString(PreferenceCache.TAG, "PREFS_OS_LANGUAGE", null) != null;
        if (prefsLanguageSet) {
            this.provider = new DispatchingListener(logger, 2);
        } else {
            this.provider = new LoggerImpl();
        }
    }
}
