/*
 * Thin static wrappers over ICU ULocale; the Object parameters are cast to ULocale, so any other
 * type throws ClassCastException.
 */
package com.raldarel.gallery.photomanager;

import android.icu.util.ULocale;

import java.util.Locale;

public abstract class LocaleCompat {

    public static ULocale addLikelySubtags(Object obj) {
        return ULocale.addLikelySubtags((ULocale)obj);
    }

    public static ULocale forLocale(Locale locale) {
        return ULocale.forLocale(locale);
    }

    public static String getScript2(Object obj) {
        return ((ULocale)obj).getScript();
    }
}
