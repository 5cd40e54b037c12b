/*
 * Static shortcuts over android.os.LocaleList: build a list from the given locales, or fetch the
 * adjusted default or the system default list.
 */
package com.raldarel.gallery.photomanager;

import android.os.LocaleList;

import java.util.Locale;

public abstract class LocaleListHelper {
    public static LocaleList of(Locale... localeArr) {
        return new LocaleList(localeArr);
    }

    public static LocaleList adjustedDefault() {
        return LocaleList.getAdjustedDefault();
    }

    public static LocaleList systemDefault() {
        return LocaleList.getDefault();
    }
}
