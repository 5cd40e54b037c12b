/*
 * Holds app-wide gallery state as public static fields that screens read and write directly, plus
 * helpers for storage paths, media URIs, theming, toasts, preference access, native ad loading and
 * locale updates. One instance, made by init and returned by getInstance, wraps the default shared
 * preferences for the boolean and string getters and setters; everything else is static. The media
 * helpers turn a file path into a media store content URI according to its extension. The theme
 * helpers pick a light or night style from a stored choice or the system night mode. update_lang
 * applies the language saved through LangSharedPrefs to the context's resources.
 */
package com.raldarel.gallery.photomanager.utilsClasses;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.raldarel.gallery.photomanager.ModelClass.superAlbum;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.VideoAlbumFragment;
import com.raldarel.gallery.photomanager.TimeLineFragment;
import com.raldarel.gallery.photomanager.AlbumFragment;
import com.raldarel.gallery.photomanager.ThemeManager;
import com.raldarel.gallery.photomanager.AnalyticsLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class Glob {

    /**
     * Set by Big_naive_ads when a native ad finishes loading; it stays null until then, and each
     * later successful load replaces it.
     */
    public static NativeAd unifiedNativeAds;

    public static boolean isVideoSort;
    public static boolean isimageSort = false;

    /**
     * Evaluated when Glob is first loaded, through MyApplication.getInstance(), so that instance
     * must already exist; the app name becomes the folder name in the paths below.
     */
    public static String foldername = MyApplication.getInstance().getResources().getString(R.string.app_name);
    /**
     * File drops the trailing slash, so children built on these roots join with a single
     * separator.
     */
    public static File mSdCard = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/");
    public static File mSdCard111 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOCUMENTS + "/");
    public static File DOWNLOAD_Video = new File(mSdCard, foldername);
    /**
     * Resolves to <external storage>/Documents/<app name>/.backup_db.db; the leading dot marks it
     * hidden by the usual file-name convention.
     */
    public static File SAVE_DATABASE = new File(mSdCard111, foldername + "/.backup_db.db");
    /**
     * Lives under Download rather than Documents, next to DOWNLOAD_Video; SAVE_DATABASE_PATH below
     * is the same folder as DOWNLOAD_Video.
     */
    public static File SAVE_DATABASE1 = new File(mSdCard, foldername + "/gallery2020.db");
    public static File SAVE_DATABASE_PATH = new File(mSdCard, foldername);

    /**
     * Read by applySavedThemeShow, which tells apart system_theme and light_theme and treats any
     * other value as night.
     */
    public static String savedTheme = "system_theme";
    public static String PREFS_NAME = "theme_prefs";
    public static String PREF_THEME_MODE = "theme_mode";

    public static int d_pos = -1;
    public static superAlbum d_path;
    public static boolean dialogOpennnn;
    public static int d_image1 = -1;
    public static int wall_paper = 0;
    public static int select_sort = 2;
    public static int select_sort_video = 2;
    public static int change_pos = 0;
    public static boolean rate_flag1 = false;
    public static int rate_value = 0;
    public static int remove_postition_select;
    public static int pass_postition_select;
    public static AlbumFragment imagealbumfragment;
    public static VideoAlbumFragment fragment11;
    public static boolean openwith = false;
    public static boolean openwith_createtion = false;
    public static String openwith_random = "3";
    public static boolean camera_click = false;
    public static boolean columnchange = false;
    public static boolean columnchange_timline = false;
    public static boolean columnchange_video = false;
    public static File vidFile;
    public static boolean delete_bin_click = false;
    public static boolean Restore_click = false;
    public static boolean ratt_dialog_show = false;
    public static boolean save_status = false;
    public static boolean image_save = false;
    public static boolean value_f = false;
    public static boolean ads_show = false;
    public static boolean first_time_load_data = false;
    public static boolean show_rate_dialog = false;
    public static boolean image_Folder_done = false;
    public static boolean feedback_value, isfeedback;
    public static boolean App_open, App_theme_chang;
    public static boolean ads_progress;
    public static boolean rating_val;
    public static boolean setdata = false;
    public static boolean share_click = false;
    public static boolean ads_click, ads_load;
    public static boolean idWpVideo = false;
    public static boolean wp_creation = false;

    public static superAlbum dimageItem;

    public static boolean img_delete = false;
    public static boolean img_delete_Main = false;

    public static boolean rate_show = false;
    public static boolean corp_value_save = false;
    public static boolean action_swipe = false;

    public static boolean open_load = false;
    public static boolean app_open = false;

    public static final String PLAY_STORE_LINK1 = "market://details?id=";
    public static final String PLAY_STORE_LINK2 = "http://play.google.com/store/apps/details?id=";

    public static ArrayList<Integer> integerList = new ArrayList<>();
    public static boolean copy_sucees = false;
    public static TimeLineFragment time_line_fragmnet;

    public static boolean data_load = false;
    public static boolean data_slide = false;
    public static boolean data_slide_private = false;

    public static int store_pos = 0;
    public static int slide_show_private = 0;

    public static int crop_mode = 1;

    public static boolean lang_ads_value = false;

    public static boolean fav_click = false;

    public static boolean first_time_timeline = false;
    public static boolean load_data_refresh = false;
    public static int REQUEST_CODE_DELETE = 1231;
    public static int REQUEST_CODE_RESTORE = 1221;

    public static String GOOGLE_SMALL_NATIVE_BANNER_MAIN = "YOUR_NATIVE_AD_UNIT_ID_2";
    public static String GOOGLE_SMALL_NATIVE_BANNER_FAVOURITE = "YOUR_NATIVE_AD_UNIT_ID_4";
    public static String GOOGLE_BANNER_FOLDER = "YOUR_BANNER_AD_UNIT_ID_1";
    public static String GOOGLE_BANNER_VIDEO = "YOUR_BANNER_AD_UNIT_ID_2";
    public static String GOOGLE_SMALL_NATIVE_BANNER_PRIVATE = "YOUR_NATIVE_AD_UNIT_ID_6";
    public static String GOOGLE_SMALL_NATIVE_BANNER_WP_CREATION = "YOUR_NATIVE_AD_UNIT_ID_6";
    public static String GOOGLE_SMALL_NATIVE_BANNER_WP_SAVER = "YOUR_NATIVE_AD_UNIT_ID_6";
    public static String GOOGLE_SMALL_NATIVE_BANNER_DUPLICATE = "YOUR_NATIVE_AD_UNIT_ID_5";
    public static String GOOGLE_SMALL_NATIVE_BANNER_D_PREVIEW = "YOUR_NATIVE_AD_UNIT_ID_6";
    public static String GOOGLE_SMALL_NATIVE_BANNER_SCANNER = "YOUR_NATIVE_AD_UNIT_ID_5";

    public static String GOOGLE_INTER = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String APPOPENADS = "-----------------------";
    public static String language_native_banner = "YOUR_NATIVE_AD_UNIT_ID_1";

    public static int ad_counter = -1;
    public static String updatenow = "no";
    public static String playstore_link = "";

    public static boolean issplash_opensucess = false;
    public static boolean issplash_intercall = false;

    /**
     * These switches are held as the strings yes and no rather than booleans, so they are compared
     * as text.
     */
    public static String online_splash_appopn = "no";
    public static String Splash_appopn_show = "yes";
    public static String splash_CloseTimer = "no";

    public static String small_native_google_show = "yes";
    public static String banner_google_show = "yes";
    public static String Exit_dialog_ad_show = "yes";

    public static String show_more_app_native = "no";
    public static String show_more_app_banner = "yes";
    public static String only_show_more_app_banner = "no";

    public static String show_more_app_native_banner = "no";
    public static String only_show_more_app_native = "no";
    public static String only_show_more_app_native_banner = "no";
    public static String more_app_url = "";
    public static String more_app_ac_name = "";

    public static String exit_native_ad_id = "YOUR_NATIVE_AD_UNIT_ID_3";

    public static String language_native_showor_not = "yes";

    /**
     * Singleton slot filled by init; getInstance returns null until init has run.
     */
    public static Glob constants;
    public static SharedPreferences prefs;
    /**
     * Default shared preferences captured by the constructor; the instance get and set helpers
     * reload it only if it is null.
     */
    public SharedPreferences ads_sharedPrefrence;

    public static NativeAd nativeAd = null;
    public static boolean isloaded_laung_ad = false;

    public static boolean lang_check = false;
    /**
     * Sent as the max_ad_content_rating network extra in every request Big_naive_ads builds.
     */
    public static String max_ad_content_rating = "PG";

    /**
     * The context is used only to fetch the default shared preferences and is not kept; init is
     * the path that keeps a single instance.
     */
    public Glob(Context context) {
        this.ads_sharedPrefrence = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Creates the shared instance on first use, otherwise returns the existing one.
     */
    public static Glob init(Context context) {
        // Cleared on every call, even when the instance already exists.
        open_load = false;
        // Only the first call's context is used; once constants is set, later contexts are
        // ignored.
        if (constants == null) {
            constants = new Glob(context);
        }
        return constants;
    }

    public static Glob getInstance() {
        return constants;
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = null;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // False when the connectivity service lookup throws or there is no active network; true
        // also while a connection is still being set up.
        return info != null && info.isConnectedOrConnecting();
    }


    /** Whether the path ends in one of the image extensions the media store's image table holds, in any letter case. */
    public static boolean isImagePath(String path) {
        // Locale.ROOT keeps lower-casing independent of the device language; a null path throws
        // NullPointerException here.
        String lowerPath = path.toLowerCase(Locale.ROOT);
        return lowerPath.endsWith(".jpg") || lowerPath.endsWith(".jpeg") || lowerPath.endsWith(".png") || lowerPath.endsWith(".gif")
                || lowerPath.endsWith(".webp") || lowerPath.endsWith(".bmp") || lowerPath.endsWith(".heic") || lowerPath.endsWith(".heif");
    }

    /**
     * Chooses the video or image table by extension, then looks the path up in that table's _data
     * column; for example /sdcard/DCIM/a.JPG lowers to a.jpg, takes the image branch and, if the
     * row id is 42, yields the images content URI ending in /42.
     */
    public static Uri getUriFromPath(String filePath, Context context) {
        ContentResolver cr = context.getContentResolver();
        // Images.Media._ID is the shared _id column, so this projection also works for the video
        // table.
        String[] projection = new String[]{MediaStore.Images.Media._ID};
        // Suffix checks ignore case, so ".MP4" or ".JPG" match as well as their lower-case forms.
        String lowerPath = filePath.toLowerCase(Locale.ROOT);
        if (lowerPath.endsWith(".mp4") || lowerPath.endsWith(".mp4.ts") || lowerPath.endsWith(".3gp") || lowerPath.endsWith(".mkv") || lowerPath.endsWith(".mov")) {
            // The query passes the original filePath, not the lower-cased one, so the stored _data
            // value must match it exactly, case included.
            return getUri(cr, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_data=?", new String[]{filePath});
        } else if (isImagePath(filePath)) {
            return getUri(cr, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "_data=?", new String[]{filePath});
        }
        // Any other extension, such as .txt, gives null without a query.
        return null;
    }

    /**
     * Builds a file-scheme URI straight from the path with no media store lookup, so it also
     * covers files the media store has not indexed.
     */
    public static Uri getUriFromPath1(String filePath, Context context) {
        File file = new File(filePath);
        Uri uri = Uri.fromFile(file);
        return uri;
    }

    /**
     * Returns the first matching row's id appended to the table URI, or null when the query gives
     * no cursor or no rows; the cursor is closed on both paths.
     */
    private static Uri getUri(ContentResolver cr, Uri uri, String[] projection, String selection, String[] selectionArgs) {
        Cursor cursor = cr.query(uri, projection, selection, selectionArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(uri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
    }

    public static void applySavedTheme(Activity activity, String themeValue) {
        SharedPreferences prefs = activity.getSharedPreferences("theme_pref", Context.MODE_PRIVATE);
        // The themeValue argument is replaced by the value stored under theme_value in the
        // theme_pref file, with system_theme when nothing is stored.
        themeValue = prefs.getString("theme_value", "system_theme");
        if (themeValue.equals("system_theme")) {
            // For system_theme the night bits of the current uiMode decide: only UI_MODE_NIGHT_YES
            // selects the night style, and every other value falls to light.
            int currentNightMode = activity.getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK;
            switch (currentNightMode) {
                case Configuration.UI_MODE_NIGHT_NO:
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                default:
                    activity.setTheme(R.style.them_Light);
                    break;
                case Configuration.UI_MODE_NIGHT_YES:
                    activity.setTheme(R.style.them_Night);
                    break;
            }
        } else if (themeValue.equals("light_theme")) {
            activity.setTheme(R.style.them_Light);
        } else {
            activity.setTheme(R.style.them_Night);
        }
    }

    /**
     * Works from the static savedTheme rather than stored preferences, passing -1, 1 or 2 to
     * ThemeManager.setNightMode; the system choice still applies the light style here.
     */
    public static void applySavedThemeShow(Activity activity) {
        if (savedTheme.equals("system_theme")) {
            ThemeManager.setNightMode(-1);
            activity.setTheme(R.style.them_Light);
        } else if (savedTheme.equals("light_theme")) {
            ThemeManager.setNightMode(1);
            activity.setTheme(R.style.them_Light);
        } else {
            ThemeManager.setNightMode(2);
            activity.setTheme(R.style.them_Night);
        }
    }


    /**
     * Shows the text in custom_toast_layout as a short toast; with Gravity.BOTTOM the 250 offset
     * is in pixels, measured up from the bottom edge.
     */
    public static void showtoast(Context context, String text) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_toast_layout, null);
        TextView textview = view.findViewById(R.id.text_message);
        textview.setText(text);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(Gravity.BOTTOM, 0, 250); // Adjust the Y position as needed
        toast.show();
    }

    /**
     * Same night-mode test as applySavedTheme but with no default branch, so a value outside the
     * three cases would leave the activity theme unchanged.
     */
    public static void applySystemTheme(Activity activity) {
        int currentNightMode = activity.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                activity.setTheme(R.style.them_Light);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                activity.setTheme(R.style.them_Night);
                break;
        }
    }

    /* Falls back to the default shared preferences when none are set yet
     */
    public void SetBoolean(Activity context, String name, boolean value) {
        if (ads_sharedPrefrence == null) {
            ads_sharedPrefrence = PreferenceManager.getDefaultSharedPreferences(context);
        }
        SharedPreferences.Editor edit = ads_sharedPrefrence.edit();
        edit.putBoolean(name, value);
        // commit writes synchronously, so the value is stored by the time the method returns.
        edit.commit();
    }

    public boolean getBoolean(Context context, String name) {
        if (ads_sharedPrefrence == null) {
            ads_sharedPrefrence = PreferenceManager.getDefaultSharedPreferences(context);
        }
        // A missing key reads as false.
        return ads_sharedPrefrence.getBoolean(name, false);
    }

    public String getstring(Context context, String name) {
        if (ads_sharedPrefrence == null) {
            ads_sharedPrefrence = PreferenceManager.getDefaultSharedPreferences(context);
        }
        // A missing key reads as an empty string.
        return ads_sharedPrefrence.getString(name, "");
    }

    public void setstring(Context context, String name, String value) {
        if (ads_sharedPrefrence == null) {
            ads_sharedPrefrence = PreferenceManager.getDefaultSharedPreferences(context);
        }
        SharedPreferences.Editor edit = ads_sharedPrefrence.edit();
        edit.putString(name, value);
        edit.commit();
    }

    /**
     * Starts an asynchronous native ad load and returns at once; the ad arrives later in
     * onNativeAdLoaded, and readiness shows up in isloaded_laung_ad and unifiedNativeAds.
     */
    public static void Big_naive_ads(String ads_id, Activity activity) {
        AdLoader.Builder adLoader = new AdLoader.Builder(activity, ads_id);
        final Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);
        final AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adLoader.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        // Keep the loaded ad for later display.
                        isloaded_laung_ad = true;
                        // These flags are not cleared anywhere in this class, so a later failed
                        // load leaves them and the previous ad in place.
                        lang_ads_value = true;
                        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "big_native_ad_load");
                        unifiedNativeAds = unifiedNativeAd;
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "big_native_ad_click");
                        // Besides logging, a click sets AppOpenManagerAds.check_ShowingAd.
                        AppOpenManagerAds.check_ShowingAd = true;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failure is only logged: no flag changes and no retry is made.
                        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "big_native_ad_failed");
                    }

                })
                .build().loadAd(adRequest);
    }

    /**
     * Resolves a language code from the saved choice, otherwise from the current configuration's
     * locale; for example a saved FR becomes Locale fr, which is set as the process default and on
     * the resources configuration. If both sources are blank, nothing changes.
     */
    public static void update_lang(Context context) {
        String lang = LangSharedPrefs.getString(context,
                LangSharedPrefs.CHOOSELANGUAGE, "");
        Configuration config = context.getResources().getConfiguration();
        if (lang == null || lang.trim().isEmpty()) {
            try {
                lang = config.locale.getLanguage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (lang != null && !lang.trim().isEmpty()) {
            Locale locale = new Locale(lang.toLowerCase());
            Locale.setDefault(locale);
            Configuration config1 = context.getResources().getConfiguration();
            config1.setLocale(locale);
            config.setLayoutDirection(locale);
            // Pushes the new locale into this context's resources, so strings loaded afterwards
            // use it.
            context.getResources().updateConfiguration(config1,
                    context.getApplicationContext().getResources().getDisplayMetrics());
        }
    }


}
