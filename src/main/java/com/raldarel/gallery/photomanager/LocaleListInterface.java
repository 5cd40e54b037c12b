package com.raldarel.gallery.photomanager;

import java.util.Locale;

/**
 * Query-only locale list: index lookup, size, emptiness and tag string.
 */
public interface LocaleListInterface {
   String toLanguageTags();

   Object OooO0O0();

   Locale get(int index);

   boolean isEmpty();

   int size();
}
