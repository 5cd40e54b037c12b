/*
 * Stores and reads string values, such as the chosen language under CHOOSELANGUAGE, in the private
 * preference file Gallery_shared_prefs. saveLangPref commits synchronously. The two-argument
 * getString returns an empty string when the key is absent, while the three-argument form returns
 * the supplied default.
 */
package com.raldarel.gallery.photomanager.utilsClasses;

import android.content.Context;
import android.content.SharedPreferences;

public class LangSharedPrefs {
    public static final String CHOOSELANGUAGE = "selected_language_gallery";
    private static String SHARED_PREFS_PREF = "Gallery_shared_prefs";

    private static SharedPreferences getLangPrefs(Context context) {
        return context.getSharedPreferences(SHARED_PREFS_PREF, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        String prefString=getLangPrefs(context).getString(key, "");

        return prefString;
    }
    public static void saveLangPref(Context context , String key , String pref)
    {

        getLangPrefs(context).edit().putString(key,pref).commit();
    }

    public static String getString(Context context, String key, String default_value) {
        return getLangPrefs(context).getString(key, default_value);
    }

}
