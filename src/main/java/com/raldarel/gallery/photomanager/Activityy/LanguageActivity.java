/*
 * Shows a list of twelve languages to choose from, marks the saved choice, and moves one entry to
 * the top. onCreate inflates the layout and binds its views through a labelled block that throws
 * if any view is absent. It then decides whether to show a native ad and fills the RecyclerView
 * through LanguageAdapter. Ad state is shared through static fields of Glob and AppOpenManagerAds,
 * and through this class's static layouts, which onCreate assigns before showNativeAd can use
 * them. On back, a screen opened from the splash moves on to MainActivity or PermisionActivity1
 * depending on storage access; any other screen goes back as usual.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.raldarel.gallery.photomanager.ActivityFavouriteBinding;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.ColorUtils;
import com.raldarel.gallery.photomanager.LanguageAdapter;
import com.raldarel.gallery.photomanager.LanguageClickListener;
import com.raldarel.gallery.photomanager.ModelClass.LanguageModel;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.NativeAdListener2;
import com.raldarel.gallery.photomanager.NativeAdCallback;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.SpacingItemDecoration;
import com.raldarel.gallery.photomanager.ViewFinder;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.ads.Google_inter_ads;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.LangSharedPrefs;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageActivity extends BaseActivity {
    /**
     * Static so the static showNativeAd can reach the ad layouts without an instance; each
     * onCreate reassigns them, so they point at the most recently created screen's views.
     */
    public static FrameLayout adsFrameLayout;
    public static LanguageActivity activityInstance;
    public static LinearLayout adsTextLayout;
    public static RelativeLayout adsNativeLayout;
    public ActivityFavouriteBinding binding;
    /**
     * Language code read from LangSharedPrefs under "selected_language_gallery", falling back to
     * the configuration locale's language when empty.
     */
    public String selectedLanguage = "";
    public ArrayList<LanguageModel> languageList;
    public LanguageAdapter languageAdapter;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor sharedPreferencesEditor;
    /**
     * Read from the "fromsplash" intent extra (false when absent); it controls ad visibility, the
     * view in binding.endedAt, and where back navigation leads.
     */
    public Boolean fromSplash;

    /**
     * Sets Glob.app_open and AppOpenManagerAds.check_ShowingAd first, hides the text placeholder,
     * then builds the ad view from Glob.nativeAd. Any exception is caught; one thrown before
     * removeAllViews leaves the frame's content unchanged.
     */
    public static void showNativeAd(FrameLayout frameLayout, Activity activity) {
        NativeAdView adView;
        Glob.app_open = true;
        AppOpenManagerAds.check_ShowingAd = true;
        try {
            adsTextLayout.setVisibility(View.GONE);

            // Inflated with no parent; it is attached to the frame only after it has been filled.
            adView = (NativeAdView)
                    activity.getLayoutInflater().inflate(R.layout.ads_google_native, null);
            populateNativeAdView(Glob.nativeAd, adView);
            frameLayout.removeAllViews();
            frameLayout.addView(adView);

        } catch (Exception e) {
        }
    }

    /**
     * Registers the asset views with the NativeAdView, fills them from the ad, and calls
     * setNativeAd last so the SDK binds the ad to views that are already registered.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        TextView callToActionView = (TextView) adView.findViewById(R.id.appinstall_call_to_action);
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


        // INVISIBLE keeps the body's layout space when the ad has no body text.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        // GONE collapses the icon's space, unlike the INVISIBLE used for a missing body or call to
        // action.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);

        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        }
        // Comes after every asset view is set and filled.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Glob.applySavedTheme(this, Glob.savedTheme);

        Glob.update_lang(this);

        // Inflated without attaching; it becomes the content view only after every required child
        // is found.
        View rootView = getLayoutInflater().inflate(R.layout.act_language, null, false);
        int id;
        // Each lookup stores its id in id before checking for null; a null breaks out of the block
        // to the throw below, which names that resource. The normal path returns at the end of the
        // block.
        bindViews:
        {
            id = R.id.adsNativeLay;
            RelativeLayout adsNativeLay = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (adsNativeLay == null) break bindViews;
            id = R.id.framelayout;
            FrameLayout framelayout = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
            if (framelayout == null) break bindViews;
            id = R.id.img_back;
            ImageView imgBack = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (imgBack == null) break bindViews;
            id = R.id.imgRight;
            ImageView imgRight = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (imgRight == null) break bindViews;
            id = R.id.linTextAds;
            LinearLayout linTextAds = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (linTextAds == null) break bindViews;
            id = R.id.listLanguages;
            RecyclerView listLanguages = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (listLanguages == null) break bindViews;
            // The root itself is a RelativeLayout and is passed to the binding twice.
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            id = R.id.tool_bar;
            RelativeLayout toolBar = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (toolBar == null) break bindViews;
            id = R.id.tvAdsmsg;
            TextView tvAdsmsg = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvAdsmsg == null) break bindViews;
            id = R.id.txt_title;
            TextView txtTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (txtTitle == null) break bindViews;

            binding = new ActivityFavouriteBinding(rootLayout, adsNativeLay, framelayout, imgBack, imgRight,
                    linTextAds, listLanguages, rootLayout, toolBar, tvAdsmsg, txtTitle, 1);
            setContentView(binding.getRoot());

            activityInstance = this;
            // Creates an AppOpenManagerAds with the application when no app-open ad exists yet and
            // the application instance is available.
            if (AppOpenManagerAds.openAd == null && MyApplication.getInstance() != null) {
                new AppOpenManagerAds(MyApplication.getInstance());
            }

            fromSplash = getIntent().getBooleanExtra("fromsplash", false);

            sharedPreferences = getSharedPreferences("Share_Pref_Gallery", MODE_PRIVATE);
            sharedPreferencesEditor = sharedPreferences.edit();
            sharedPreferences.getBoolean("is_first_time", true);

            ((ImageView) binding.endedAt).setOnClickListener(new LanguageClickListener(this, 0));

            // These statics refer to the same views held by the binding, for use by the static
            // showNativeAd.
            adsFrameLayout = findViewById(R.id.framelayout);
            adsTextLayout = findViewById(R.id.linTextAds);
            adsNativeLayout = findViewById(R.id.adsNativeLay);

            // The ad panel shows only when Glob.language_native_showor_not is "yes" and the screen
            // came from the splash. A ready ad is shown at once; otherwise a load starts unless
            // one is already in progress.
            if (Glob.language_native_showor_not.equals("yes")) {
                if (fromSplash) {

                    adsNativeLayout.setVisibility(View.VISIBLE);
                    // Glob.ads_load must also be true. For example, a non-null Glob.nativeAd with
                    // ads_load false falls to the load branch.
                    if (Glob.nativeAd != null && Glob.ads_load && !isFinishing()) {
                        showNativeAd(adsFrameLayout, this);
                    } else {
                        if (!Glob.ads_progress)
                            loadNativeAd(Glob.language_native_banner);
                    }
                } else {
                    adsNativeLayout.setVisibility(View.GONE);
                }
            } else {
                adsNativeLayout.setVisibility(View.GONE);
            }

            // Outside the splash flow the view in binding.endedAt is shown, the ad panel is
            // hidden, and an interstitial is requested with the tag "lang_act_onCreate".
            if (fromSplash) {
                ((ImageView) binding.endedAt).setVisibility(View.GONE);
            } else {
                ((ImageView) binding.endedAt).setVisibility(View.VISIBLE);
                adsNativeLayout.setVisibility(View.GONE);
                Google_inter_ads.googleinter_show(this, "lang_act_onCreate");
            }
            // The back button's word shows with it.
            findViewById(R.id.txt_back).setVisibility(((ImageView) binding.endedAt).getVisibility());

            selectedLanguage = LangSharedPrefs.getString(this, "selected_language_gallery", "");

            // Used only to choose which entry moves to the top, never to choose which entry is
            // marked.
            String systemLang = Locale.getDefault().getLanguage();

            // With no saved choice, the current configuration's language becomes the candidate; a
            // failure there leaves it empty.
            if (selectedLanguage == null || selectedLanguage.trim().isEmpty()) {
                try {
                    selectedLanguage = getResources().getConfiguration().locale.getLanguage();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            // Each entry pairs a flag drawable, a localized label, a two-letter code compared with
            // selectedLanguage, and the language's own name.
            languageList = new ArrayList<>();

            languageList.add(new LanguageModel(R.drawable.lang_icon_us, this.getResources().getString(R.string.eng), "en", "English"));
            languageList.add(new LanguageModel(R.drawable.lang_icon_portu, this.getResources().getString(R.string.port), "pt", "Português"));
            languageList.add(new LanguageModel(R.drawable.lang_icon_france, this.getResources().getString(R.string.fra), "fr", "français"));
            languageList.add(new LanguageModel(R.drawable.lang_icon_japanese, this.getResources().getString(R.string.jp), "ja", "日本"));
            languageList.add(new LanguageModel(R.drawable.lang_icon_russian, this.getResources().getString(R.string.rus), "ru", "Русский"));
            languageList.add(new LanguageModel(R.drawable.lang_icon_arabic, this.getResources().getString(R.string.arb), "ar", "عربي"));
            languageList.add(new LanguageModel(R.drawable.lang_icon_urdu, this.getResources().getString(R.string.urdu), "ur", "اردو"));
            languageList.add(new LanguageModel(R.drawable.lang_icon_spanish, this.getResources().getString(R.string.spa), "es", "Español"));
            languageList.add(new LanguageModel(R.drawable.lang_icon_mandarin, this.getResources().getString(R.string.chi), "zh", "普通话"));
            languageList.add(new LanguageModel(R.drawable.lang_icon_german, this.getResources().getString(R.string.ger), "de", "Deutsch"));
            languageList.add(new LanguageModel(R.drawable.lang_icon_bengali, this.getResources().getString(R.string.ban), "bn", "বাংলা"));
            languageList.add(new LanguageModel(R.drawable.lang_icon_india, this.getResources().getString(R.string.hin), "hi", "हिंदी"));

            // Mark the saved language (English if none matches) and move the device language or English to the top
            boolean defaultIsSelected = false;
            // Example with saved "fr" and device "de": fr is marked and de moves to index 0,
            // giving de, en, pt, fr and so on. With saved "fr" and device "it", fr is marked and
            // nothing moves.
            if (selectedLanguage != null && !selectedLanguage.trim().isEmpty()) {
                LanguageModel selectedLangModel = null;
                for (LanguageModel langModel : languageList) {
                    if (selectedLanguage.equals(langModel.getCountryCode())) {
                        langModel.setLangSelect(true);
                        defaultIsSelected = true;
                    } else {
                        langModel.setLangSelect(false);
                    }
                    // The device-language match is recorded whether or not that entry is the
                    // selected one.
                    if (systemLang != null && !systemLang.trim().isEmpty() && systemLang.equals(langModel.getCountryCode())) {
                        selectedLangModel = langModel;
                    }
                }

                // When the saved code matches nothing, English is marked and replaces the
                // device-language entry as the one moved. Example: saved "it", device "ja" marks
                // en, which is already first, so the order is unchanged.
                if (!defaultIsSelected) {
                    for (LanguageModel model : languageList) {
                        if (model.getCountryCode().equals("en")) {
                            model.setLangSelect(true);
                            selectedLangModel = model;
                            break;
                        }
                    }
                }

                if (selectedLangModel != null) {
                    // Removing and reinserting at index 0 moves the entry to the top while the
                    // other entries keep their relative order.
                    languageList.remove(selectedLangModel);
                    languageList.add(0, selectedLangModel);
                }
            } else {
                // Reached when no code could be determined; defaultIsSelected is still false here,
                // so English is always marked and moved to the top.
                LanguageModel selectedLangModel = null;
                if (!defaultIsSelected) {
                    for (LanguageModel model : languageList) {
                        if (model.getCountryCode().equals("en")) {
                            model.setLangSelect(true);
                            selectedLangModel = model;
                            break;
                        }
                    }
                }

                if (selectedLangModel != null) {
                    languageList.remove(selectedLangModel);
                    languageList.add(0, selectedLangModel);
                }
            }


            ((RecyclerView) binding.user).setLayoutManager(new LinearLayoutManager(this));
            // The adapter receives this same list instance, so it sees the marks and the order set
            // above.
            languageAdapter = new LanguageAdapter(LanguageActivity.this, languageList);
            // Gap between rows taken from the min_height1 dimension.
            int space = getResources().getDimensionPixelSize(R.dimen.min_height1);
            SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(space);
            ((RecyclerView) binding.user).addItemDecoration(spacingItemDecoration);
            ((RecyclerView) binding.user).setAdapter(languageAdapter);

            ((ImageView) binding.crashed).setOnClickListener(new LanguageClickListener(this, 1));

            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "LanguageAct_onCreate");
            return;
        }
        // Reached only through a break in the block above; id holds the lookup that returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs only when no ad is loaded (Glob.ads_load false) and no load is in progress. It sets
     * ads_progress and ads_click before building the loader, so a second call made before the
     * result arrives does nothing.
     */
    public final void loadNativeAd(String NativeId) {
        if (!Glob.ads_load) {
            if (!Glob.ads_progress) {
                Glob.ads_progress = true;
                Glob.ads_click = true;

                AdLoader.Builder builder = new AdLoader.Builder(this, NativeId)
                        .forNativeAd(new NativeAdCallback())
                        .withAdListener(new NativeAdListener2(this, 1));

                AdLoader adLoader = builder
                        .build();

                Bundle extras = new Bundle();
                // The configured maximum content rating goes to the AdMob adapter as a network
                // extra on the request.
                extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);

                // Make the ad request with the configured max content rating
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();

                adLoader.loadAd(adRequest);
            }
        }


    }


    /**
     * On API 30 and above, access means all-files access (isExternalStorageManager). Below that,
     * read and write must both be granted. Example: on API 29 with read granted and write denied,
     * it returns false.
     */
    public final boolean hasStoragePermission() {
        boolean hasPermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                hasPermission = true;
            } else {
                hasPermission = false;
            }
        } else {
            int readPermission = ColorUtils.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = ColorUtils.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (readPermission == PackageManager.PERMISSION_GRANTED &&
                    writePermission == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            } else {
                hasPermission = false;
            }
        }
        return hasPermission;
    }

    @Override
    public final void onBackPressed() {
        MyApplication.firebaseAnalytics.logEvent(new Bundle(), "LanguageAct_onBack");
        // Repeats onCreate's marking and reordering on languageList, re-reading the saved
        // language, which may have changed while this screen was open.
        selectedLanguage = LangSharedPrefs.getString(this, "selected_language_gallery", "");

        String systemLang = Locale.getDefault().getLanguage();

        if (selectedLanguage == null || selectedLanguage.trim().isEmpty()) {
            try {
                selectedLanguage = getResources().getConfiguration().locale.getLanguage();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        boolean defaultIsSelected = false;
        if (selectedLanguage != null && !selectedLanguage.trim().isEmpty()) {
            LanguageModel selectedLangModel = null;
            for (LanguageModel langModel : languageList) {
                if (selectedLanguage.equals(langModel.getCountryCode())) {
                    langModel.setLangSelect(true);
                    defaultIsSelected = true;
                } else {
                    langModel.setLangSelect(false);
                }
                if (systemLang != null && !systemLang.trim().isEmpty() && systemLang.equals(langModel.getCountryCode())) {
                    selectedLangModel = langModel;
                }
            }

            if (!defaultIsSelected) {
                for (LanguageModel model : languageList) {
                    if (model.getCountryCode().equals("en")) {
                        model.setLangSelect(true);
                        selectedLangModel = model;
                        break;
                    }
                }
            }

            if (selectedLangModel != null) {
                languageList.remove(selectedLangModel);
                languageList.add(0, selectedLangModel);
            }
        } else {
            LanguageModel selectedLangModel = null;
            if (!defaultIsSelected) {
                for (LanguageModel model : languageList) {
                    if (model.getCountryCode().equals("en")) {
                        model.setLangSelect(true);
                        selectedLangModel = model;
                        break;
                    }
                }
            }

            if (selectedLangModel != null) {
                languageList.remove(selectedLangModel);
                languageList.add(0, selectedLangModel);
            }
        }

        // From the splash, the next screen depends on storage access, and finish() keeps this
        // screen off the back stack. Otherwise the default back behaviour applies.
        if (fromSplash) {

            if (hasStoragePermission()) {
                Intent splashIntent = new Intent(this, MainActivity.class);
                startActivity(splashIntent);
                finish();
            } else {
                Intent intent = new Intent(this, PermisionActivity1.class);
                startActivity(intent);
                finish();
            }

        } else {
            super.onBackPressed();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cleared on pause so that onResume reports false unless showNativeAd sets it again.
        Glob.app_open = false;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Reapplied on every resume, not only in onCreate.
        Glob.applySavedTheme(this, Glob.savedTheme);

        // Copies Glob.app_open into check_ShowingAd. For example, after showNativeAd and a pause,
        // app_open is false, so this sets check_ShowingAd to false.
        if (Glob.app_open) {
            AppOpenManagerAds.check_ShowingAd = true;
        } else {
            AppOpenManagerAds.check_ShowingAd = false;
        }
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "LanguageAct_onResume");
    }

}
