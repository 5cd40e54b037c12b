/*
 * A single-method interface for anything that can report a language as a string.
 */
package com.raldarel.gallery.photomanager;

public interface LanguageProvider {
    String getLanguage();
}
