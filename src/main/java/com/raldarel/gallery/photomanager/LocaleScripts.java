package com.raldarel.gallery.photomanager;

import java.util.Locale;

/** The script of a locale, filled in from likely subtags when the locale names none. */
public final class LocaleScripts {
    private LocaleScripts() {
    }

    /**
     * Likely subtags are added first, so a locale naming no script can still yield one.
     */
    public static String getScript(Locale locale) {
        return LocaleCompat.getScript2(LocaleCompat.addLikelySubtags(LocaleCompat.forLocale(locale)));
    }
}
