/*
 * Read access to an ordered list of locales: size, emptiness, indexed lookup, language tags, and a
 * raw list object.
 */
package com.raldarel.gallery.photomanager;

import java.util.Locale;

public interface LocaleListInterface {
   String toLanguageTags();

   Object getLocaleList();

   Locale get(int index);

   boolean isEmpty();

   int size();
}
