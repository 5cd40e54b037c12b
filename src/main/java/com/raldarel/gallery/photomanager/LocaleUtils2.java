/*
 * Parses a comma-separated language-tag string into a LocaleList and applies a LocaleList to a
 * TextView's text.
 */
package com.raldarel.gallery.photomanager;

import android.os.LocaleList;
import android.widget.TextView;

public abstract class LocaleUtils2 {
    public static LocaleList localeListFromTags(String str) {
        return LocaleList.forLanguageTags(str);
    }

    public static void applyTextLocales(TextView textView, LocaleList localeList) {
        textView.setTextLocales(localeList);
    }
}
