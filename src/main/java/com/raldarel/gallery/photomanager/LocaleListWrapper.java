/*
 * Wraps an Android LocaleList behind LocaleListInterface, passing lookup, size, emptiness, text
 * and language-tag calls straight to the wrapped list. The constructor casts its Object argument,
 * so callers must pass a LocaleList.
 */
package com.raldarel.gallery.photomanager;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListInterface {
    public final LocaleList localeList;

    public LocaleListWrapper(Object obj) {
        this.localeList = (LocaleList) obj;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality compares the wrapped lists via getLocaleList, and hashCode comes from the same
        // list, so wrappers around equal lists also hash alike.
        return NullChecks.areEqual(((LocaleListInterface) obj).getLocaleList(), this.localeList);
    }

    @Override
    public final Locale get(int i) {
        return this.localeList.get(i);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.localeList.isEmpty();
    }

    @Override
    public final int size() {
        return this.localeList.size();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }

    @Override
    public final String toLanguageTags() {
        return this.localeList.toLanguageTags();
    }

    @Override
    public final Object getLocaleList() {
        return this.localeList;
    }
}
