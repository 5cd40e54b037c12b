/*
 * Holds a fixed list of locales in its own copy of an array and answers each list query from it.
 * Tags are joined with commas, an out-of-range index gives null, and equality and hash follow the
 * elements in order.
 */
package com.raldarel.gallery.photomanager;

import java.util.Arrays;
import java.util.Locale;

/** A locale list kept in an array (platforms without android.os.LocaleList). */
public final class LocaleArrayImpl implements LocaleListInterface {
    public final Locale[] locales;

    public LocaleArrayImpl(Locale... locales) {
        // The clone keeps later writes to the caller's array out of this list; a null array throws
        // here.
        this.locales = locales.clone();
    }

    @Override
    public String toLanguageTags() {
        StringBuilder sb = new StringBuilder();
        // Example: English then French gives "en,fr"; an empty list gives an empty string.
        for (int i = 0; i < locales.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(locales[i].toLanguageTag());
        }
        return sb.toString();
    }

    @Override
    public Object getLocaleList() {
        // No platform LocaleList object backs this list, so there is none to return.
        return null;
    }

    @Override
    public Locale get(int index) {
        return index >= 0 && index < locales.length ? locales[index] : null;
    }

    @Override
    public boolean isEmpty() {
        return locales.length == 0;
    }

    @Override
    public int size() {
        return locales.length;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LocaleArrayImpl && Arrays.equals(locales, ((LocaleArrayImpl) o).locales);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(locales);
    }

    @Override
    public String toString() {
        return Arrays.toString(locales);
    }
}
