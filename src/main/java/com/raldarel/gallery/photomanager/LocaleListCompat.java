/*
 * Builds a locale list that works on every API level by wrapping one of two implementations behind
 * a common interface. forLocales uses the platform LocaleList from Android N onward and an
 * array-backed list before it; forLanguageTags parses a comma-separated tag string into locales
 * and calls forLocales. Equality, hashing and text all pass straight to the wrapped list.
 */
package com.raldarel.gallery.photomanager;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    /**
     * Built with zero locales when the class is initialised, and returned for null or empty tag
     * strings.
     */
    public static final LocaleListCompat EMPTY = forLocales();
    public final LocaleListInterface delegate;

    public static LocaleListCompat forLocales(Locale... list) {
        LocaleListInterface localeList;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList platformList = LocaleListHelper.of(list);
            localeList = new LocaleListWrapper(platformList);
        } else {
            localeList = new LocaleArrayImpl(list);
        }
        return new LocaleListCompat(localeList);
    }

    public static LocaleListCompat forLanguageTags(String list) {
        LocaleListCompat localeListCompat;
        if (list == null || list.isEmpty()) {
            localeListCompat = EMPTY;
        } else {
            // A limit of -1 keeps trailing empty strings, so "en,fr," gives three tags, the last
            // empty, and each is passed to parseLocale.
            String[] localeTags = list.split(",", -1);
            Locale[] locales = new Locale[localeTags.length];
            for (int i = 0; i < locales.length; i += 1) {
                locales[i] = LocaleUtils.parseLocale(localeTags[i]);
            }
            localeListCompat = LocaleListCompat.forLocales(locales);
        }
        return localeListCompat;
    }


    public LocaleListCompat(LocaleListInterface localeListInterface) {
        this.delegate = localeListInterface;
    }

    /**
     * Gets the {@link Locale} at the specified index in the list.
     *
     * @param index the index in the list
     * @return the item at the given index in the list
     */
    public final Locale localeAt(int index) {
        return this.delegate.get(index);
    }

    @Override
    public final boolean equals(Object other) {
        // Two wrappers are equal only when their delegates are, so the result depends on the
        // delegate's equals, including lists built on different API paths.
        if (other instanceof LocaleListCompat) {
            LocaleListCompat wrapper = (LocaleListCompat) other;
            return this.delegate.equals(wrapper.delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }


}
