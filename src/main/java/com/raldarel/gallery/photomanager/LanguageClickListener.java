/*
 * Handles clicks on the language screen. Action 0 only goes back; any other action saves the
 * chosen language, applies it as the app locale and opens the next screen. The chosen language is
 * the first adapter item flagged as selected. Its country code is stored, or an empty string if no
 * item is selected, and an empty stored value falls back to the language of the current
 * configuration. If the activity was opened from the splash screen, the next screen depends on
 * storage permission; otherwise it is the main screen.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.LanguageActivity;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.PermisionActivity1;
import com.raldarel.gallery.photomanager.ModelClass.LanguageModel;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.LangSharedPrefs;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageActivity activity;
    public final int action;

    public LanguageClickListener(LanguageActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (this.action == 0) {
            this.activity.onBackPressed();
            return;
        }
        // The flag that a language choice was made is written before the list is read, so it is
        // saved even when no item is selected.
        this.activity.sharedPreferences = this.activity.getSharedPreferences("Share_Pref_Gallery", Context.MODE_PRIVATE);
        this.activity.sharedPreferencesEditor = this.activity.sharedPreferences.edit();
        this.activity.sharedPreferencesEditor.putBoolean("lang_select", true);
        this.activity.sharedPreferencesEditor.apply();
        LanguageModel languageModel = null;
        List<LanguageModel> languages = this.activity.languageAdapter.items;
        if (languages != null && languages.size() > 0) {
            // Scans until the first item flagged as selected, so if several are flagged the first
            // one wins; a null or empty list leaves languageModel null.
            Iterator<LanguageModel> it = languages.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                LanguageModel next = it.next();
                if (next.isLangSelect()) {
                    languageModel = next;
                    break;
                }
            }
        }
        Glob.getInstance().SetBoolean(this.activity, "first_time_vp_welcome", true);
        if (languageModel != null) {
            LangSharedPrefs.saveLangPref(this.activity, "selected_language_gallery", languageModel.getCountryCode());
        } else {
            LangSharedPrefs.saveLangPref(this.activity, "selected_language_gallery", "");
        }
        // The value is read back rather than reused, so an empty save (no selection) reaches the
        // fallback below and uses the configuration's current language.
        String string = LangSharedPrefs.getString(this.activity, "selected_language_gallery", "");
        Configuration configuration = this.activity.getResources().getConfiguration();
        if (string == null || string.trim().isEmpty()) {
            try {
                string = configuration.locale.getLanguage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (string != null && !string.trim().isEmpty()) {
            // The code is lowercased before building the locale, so for example "FR" becomes a
            // locale for "fr".
            Locale locale = new Locale(string.toLowerCase());
            Locale.setDefault(locale);
            Configuration updatedConfiguration = this.activity.getResources().getConfiguration();
            updatedConfiguration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            this.activity.getResources().updateConfiguration(updatedConfiguration, this.activity.getApplicationContext().getResources().getDisplayMetrics());
            // This event is logged only when a non-empty language was actually applied.
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "ChangeLanuguage");
        }
        // Every branch calls finish() after startActivity, so the language screen does not stay on
        // the back stack.
        if (this.activity.fromSplash) {
            if (this.activity.hasStoragePermission()) {
                Bundle params = new Bundle();
                MyApplication.firebaseAnalytics.logEvent(params, "Lang_act_MainIntent");
                this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                this.activity.finish();
            } else {
                Bundle bundle = new Bundle();
                MyApplication.firebaseAnalytics.logEvent(bundle, "Lang_act_PermissionIntent");
                this.activity.startActivity(new Intent(this.activity, PermisionActivity1.class));
                this.activity.finish();
            }
        } else {
            Bundle mainBundle = new Bundle();
            MyApplication.firebaseAnalytics.logEvent(mainBundle, "Lang_act_MainIntent");
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            this.activity.finish();
        }
        // Logged after navigation is started, on every click that is not the back action.
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "LanguageAct_done_click");
    }
}
