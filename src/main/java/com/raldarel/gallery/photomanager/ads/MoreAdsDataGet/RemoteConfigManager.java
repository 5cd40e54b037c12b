/*
 * Loads remote configuration at startup, copies each non-empty value into static settings in Glob
 * and Google_inter_ads, then requests a more-apps list over Retrofit and may show an update dialog
 * that cannot be cancelled. RemoteConfigManager(Activity) is the entry point: it stores the
 * activity in the static context that gotoPlayStore and openAppUpdateDialog rely on, so it must
 * run before either of them. Each network step is timed by a handler that ticks once a second, and
 * the elapsed seconds are appended to analytics event names on success or failure. All state is
 * static and shared across calls, including the one runnable slot and the running flag used by
 * both timers.
 */
package com.raldarel.gallery.photomanager.ads.MoreAdsDataGet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.raldarel.gallery.photomanager.Activityy.SplashActivityNew;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ads.Google_inter_ads;
import com.raldarel.gallery.photomanager.WindowUtils2;
import com.raldarel.gallery.photomanager.FetchSettings;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.AppStateStore;
import com.raldarel.gallery.photomanager.RemoteConfigClient;
import com.raldarel.gallery.photomanager.ConfigProvider2;
import com.raldarel.gallery.photomanager.UpdateButtonListener;
import com.raldarel.gallery.photomanager.FetchTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoteConfigManager {

    /**
     * Created on the first call to openAppUpdateDialog and reused after that;
     * dismissDialogAndGoToStore assumes it is already non-null.
     */
    public static Dialog updateAppDialog;
    /**
     * Set by RemoteConfigManager(Activity); the dialog, the store intents and the first-time flag
     * all use this activity.
     */
    public static Activity context;
    /**
     * Looked up from AppStateStore under the "firebase" key on each RemoteConfigManager call and
     * read only inside the fetch callback.
     */
    public static RemoteConfigClient mFirebaseRemoteConfig;
    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes this class,
     * so both timers post their ticks to that thread.
     */
    public static final Handler adshandler = new Handler();
    /**
     * Holds the most recent timer runnable from either starttime or starttime_moreapp, so either
     * stop method removes whichever runnable was assigned last.
     */
    public static Runnable adsrunnable;
    /**
     * Seconds elapsed since starttime, capped at 120 and appended to the remote-config success and
     * failure event names.
     */
    public static int seconds;
    /**
     * Seconds elapsed since starttime_moreapp, appended to the more-apps success and failure event
     * names.
     */
    public static int seconds_moreads;
    /**
     * Shared pause flag: the stop methods clear it, and while it is false, ticks no longer advance
     * either counter.
     */
    public static boolean running = true;
    public static boolean isloaded_adsid = false;

    public static APIInterface more_interface;
    /**
     * Replaced with a new empty list on every Load_moredata call, so a reference taken before the
     * call does not see the new items.
     */
    public static List<Moreapp_data> moreapp_list = new ArrayList<>();




    /**
     * Starts the more-apps timer, builds the Retrofit interface from Glob.more_app_url and
     * enqueues an asynchronous request; the timer is stopped on every path, whether setup fails,
     * the response arrives or the call fails.
     */
    private static void Load_moredata() {
        // Started before any setup so that the logged seconds cover client creation as well as the
        // network round trip.
        starttime_moreapp();
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "moreapp_req");

        // If getClient throws here, more_interface keeps its previous value, which is null on the
        // first call, and the null check below ends the request.
        try {
            more_interface = APIClient.getClient(Glob.more_app_url).create(APIInterface.class);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Stops the timer before returning so that the handler does not keep ticking when no
        // request was sent.
        if (more_interface == null) {
            stoptime_moreapp();
            return;
        }
        // Cleared before the request is sent, so the list stays empty until a successful response
        // appends to it.
        moreapp_list = new ArrayList<>();
        // The account name comes from Glob, which the remote-config callback may have just
        // overwritten.
        Call<More_app> callback = more_interface.getmore_list(Glob.more_app_ac_name);
        callback.enqueue(new Callback<More_app>() {
            @Override
            public void onResponse(Call<More_app> call, Response<More_app> response) {

                // Runs for any HTTP response, including error codes, so the success events mean
                // only that a response came back.
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "moreapp_success");

                FirebaseAnalytics analytics = MyApplication.firebaseAnalytics;
                analytics.logEvent(new Bundle(), "moreapp_data_successtime " + seconds_moreads);

                // Stops the timer before the body is parsed, so the seconds logged above measure
                // only network time.
                stoptime_moreapp();
                // Only a 200 response with a non-null body and a non-empty data list adds items;
                // other codes leave moreapp_list empty.
                if (response.code() == 200) {
                    More_app data = response.body();
                    if (data != null) {
                        List<Moreapp_data> list = data.getData();
                        if (list != null && !list.isEmpty()) {
                            moreapp_list.addAll(list);
                            for (int i = 0; i < moreapp_list.size(); i++) {
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<More_app> call, Throwable t) {
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Load_moreapp_onFailure");
                FirebaseAnalytics analytics = MyApplication.firebaseAnalytics;
                analytics.logEvent(new Bundle(), "moreapp_data_onFailurtime " + seconds_moreads);
                call.cancel();
                stoptime_moreapp();
            }

        });
    }

    /**
     * Click handler for the update button: closes the update dialog and then opens
     * Glob.playstore_link.
     */
    public static void onUpdateClick(View view) {
        dismissDialogAndGoToStore(view);
    }

    /**
     * Public entry for the more-apps request; it is called after remote values are applied, so the
     * URL and account name from remote config take effect.
     */
    public static void loadMoreAppsData() {
        Load_moredata();
    }

    /**
     * Starts the timer, fetches and activates remote config, and in the callback copies every
     * non-empty value into static settings before starting the more-apps request and possibly
     * showing the update dialog.
     */
    public static void RemoteConfigManager(Activity activity) {
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "remort_data_loadstart");
        // Reset here because the earlier stop methods leave running false, and starttime does not
        // set it back itself.
        running = true;
        starttime();
        context = activity;
        mFirebaseRemoteConfig = ((ConfigProvider2) AppStateStore.getInstance().getService(ConfigProvider2.class)).getService("firebase");
        // A minimum fetch interval of 0 lets each call fetch fresh values instead of reusing
        // cached ones.
        FetchSettings settingsBuilder = new FetchSettings(2);
        settingsBuilder.setMinimumInterval(0L);
        FetchSettings configSettings = new FetchSettings(settingsBuilder);
        FetchTask fetchTask = new FetchTask(3, mFirebaseRemoteConfig, configSettings);
        // Submits FetchTask to the client's executor; its result is not awaited before
        // fetchAndActivate is called below.
        Tasks.call(mFirebaseRemoteConfig.executor, fetchTask);
        // Passing the activity scopes the listener to that activity's lifecycle, so the callback
        // is dropped if the activity stops before the fetch completes.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(context, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    // The boolean result only decides which of the two updated events gets logged;
                    // both branches then apply the values in the same way.
                    boolean updated = task.getResult();
                    AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "remort_data_success");
                    AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "remort_data_successtime " + seconds);
                    if (updated) {
                        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "remort_data_updated_true");
                    } else {
                        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "remort_data_updated_false");
                    }

                    // All keys are read first and applied afterwards, so a value that is missing
                    // or empty on the server leaves the matching field at its existing default.
                    String keyNAME1 = mFirebaseRemoteConfig.getString("APPOPENADS");
                    String keyAddGuillotineNative = mFirebaseRemoteConfig.getString("GOOGLE_INTER");
                    String keyAddGuillotineBannerVideo = mFirebaseRemoteConfig.getString("GOOGLE_BANNER_VIDEO");
                    String keyAddGuillotineBannerFolder = mFirebaseRemoteConfig.getString("GOOGLE_BANNER_FOLDER");
                    String keyAddGuillotineNativealldialog_bottom = mFirebaseRemoteConfig.getString("language_native_banner");
                    String keyAddGuillotineNativeexit = mFirebaseRemoteConfig.getString("exit_native_ad_id");
                    String GOOGLE_SMALL_NATIVE_BANNER_PRIVATE = mFirebaseRemoteConfig.getString("GOOGLE_SMALL_NATIVE_BANNER_PRIVATE");
                    String GOOGLE_SMALL_NATIVE_BANNER_SCANNER = mFirebaseRemoteConfig.getString("GOOGLE_SMALL_NATIVE_BANNER_SCANNER");
                    String GOOGLE_SMALL_NATIVE_BANNER_D_PREVIEW = mFirebaseRemoteConfig.getString("GOOGLE_SMALL_NATIVE_BANNER_D_PREVIEW");
                    String GOOGLE_SMALL_NATIVE_BANNER_FAVOURITE = mFirebaseRemoteConfig.getString("GOOGLE_SMALL_NATIVE_BANNER_FAVOURITE");
                    String GOOGLE_SMALL_NATIVE_BANNER_MAIN = mFirebaseRemoteConfig.getString("GOOGLE_SMALL_NATIVE_BANNER_MAIN");
                    String GOOGLE_SMALL_NATIVE_BANNER_WP_CREATION = mFirebaseRemoteConfig.getString("GOOGLE_SMALL_NATIVE_BANNER_WP_CREATION");
                    String GOOGLE_SMALL_NATIVE_BANNER_WP_SAVER = mFirebaseRemoteConfig.getString("GOOGLE_SMALL_NATIVE_BANNER_WP_SAVER");
                    String GOOGLE_SMALL_NATIVE_BANNER_DUPLICATE = mFirebaseRemoteConfig.getString("GOOGLE_SMALL_NATIVE_BANNER_DUPLICATE");

                    String keymax_inter_ads_show = mFirebaseRemoteConfig.getString("max_inter_ads_show");
                    String keygapbetweentwointer = mFirebaseRemoteConfig.getString("gapbetweentwointer");
                    String keyCountDownTimer_inter = mFirebaseRemoteConfig.getString("CountDownTimer_inter");
                    String keyads_firsttime = mFirebaseRemoteConfig.getString("ads_firsttime");


                    String keyonline_splash_appopn = mFirebaseRemoteConfig.getString("online_splash_appopen");
                    String keySplash_appopn_show = mFirebaseRemoteConfig.getString("Splash_appopn_show");
                    String keysplash_CloseTimer = mFirebaseRemoteConfig.getString("splash_CloseTimer");

                    String updatenow = mFirebaseRemoteConfig.getString("updatenow");
                    String playstore_link = mFirebaseRemoteConfig.getString("playstore_link");
                    String max_ad_content_rating = mFirebaseRemoteConfig.getString("max_ad_content_rating");


                    String show_more_app_native = mFirebaseRemoteConfig.getString("show_more_app_native");
                    String show_more_app_native_banner = mFirebaseRemoteConfig.getString("show_more_app_native_banner");
                    String show_more_app_banner = mFirebaseRemoteConfig.getString("show_more_app_banner");

                    String only_show_more_app_native = mFirebaseRemoteConfig.getString("only_show_more_app_native");
                    String only_show_more_app_native_banner = mFirebaseRemoteConfig.getString("only_show_more_app_native_banner");
                    String only_show_more_app_banner = mFirebaseRemoteConfig.getString("only_show_more_app_banner");


                    String more_app_url = mFirebaseRemoteConfig.getString("more_app_url");
                    String more_app_ac_name = mFirebaseRemoteConfig.getString("more_app_ac_name");


                    String small_native_google_show = mFirebaseRemoteConfig.getString("small_native_google_show");
                    String banner_google_show = mFirebaseRemoteConfig.getString("banner_google_show");
                    String Exit_dialog_ad_show = mFirebaseRemoteConfig.getString("Exit_dialog_ad_show");
                    String language_native_showor_not = mFirebaseRemoteConfig.getString("language_native_showor_not");


                    // matches("") with an empty pattern is true only for the empty string, so for
                    // example an empty value keeps the default ID and "abc" replaces it.
                    if (!keyNAME1.matches("")) {
                        Glob.APPOPENADS = keyNAME1;
                    }
                    if (!keyAddGuillotineNative.matches("")) {
                        Glob.GOOGLE_INTER = keyAddGuillotineNative;
                    }

                    if (!keyAddGuillotineBannerFolder.matches("")) {
                        Glob.GOOGLE_BANNER_FOLDER = keyAddGuillotineBannerFolder;
                    }
                    if (!keyAddGuillotineBannerVideo.matches("")) {
                        Glob.GOOGLE_BANNER_VIDEO = keyAddGuillotineBannerVideo;
                    }


                    if (!GOOGLE_SMALL_NATIVE_BANNER_FAVOURITE.matches("")) {
                        Glob.GOOGLE_SMALL_NATIVE_BANNER_FAVOURITE = GOOGLE_SMALL_NATIVE_BANNER_FAVOURITE;
                    }
                    if (!GOOGLE_SMALL_NATIVE_BANNER_MAIN.matches("")) {
                        Glob.GOOGLE_SMALL_NATIVE_BANNER_MAIN = GOOGLE_SMALL_NATIVE_BANNER_MAIN;
                    }
                    if (!GOOGLE_SMALL_NATIVE_BANNER_PRIVATE.matches("")) {
                        Glob.GOOGLE_SMALL_NATIVE_BANNER_PRIVATE = GOOGLE_SMALL_NATIVE_BANNER_PRIVATE;
                    }
                    if (!GOOGLE_SMALL_NATIVE_BANNER_SCANNER.matches("")) {
                        Glob.GOOGLE_SMALL_NATIVE_BANNER_SCANNER = GOOGLE_SMALL_NATIVE_BANNER_SCANNER;
                    }
                    if (!GOOGLE_SMALL_NATIVE_BANNER_D_PREVIEW.matches("")) {
                        Glob.GOOGLE_SMALL_NATIVE_BANNER_D_PREVIEW = GOOGLE_SMALL_NATIVE_BANNER_D_PREVIEW;
                    }
                    if (!GOOGLE_SMALL_NATIVE_BANNER_DUPLICATE.matches("")) {
                        Glob.GOOGLE_SMALL_NATIVE_BANNER_DUPLICATE = GOOGLE_SMALL_NATIVE_BANNER_DUPLICATE;
                    }
                    if (!GOOGLE_SMALL_NATIVE_BANNER_WP_SAVER.matches("")) {
                        Glob.GOOGLE_SMALL_NATIVE_BANNER_WP_SAVER = GOOGLE_SMALL_NATIVE_BANNER_WP_SAVER;
                    }
                    if (!GOOGLE_SMALL_NATIVE_BANNER_WP_CREATION.matches("")) {
                        Glob.GOOGLE_SMALL_NATIVE_BANNER_WP_CREATION = GOOGLE_SMALL_NATIVE_BANNER_WP_CREATION;
                    }

                    if (!keyAddGuillotineNativeexit.matches("")) {
                        Glob.exit_native_ad_id = keyAddGuillotineNativeexit;
                    }
                    if (!keyAddGuillotineNativealldialog_bottom.matches("")) {
                        Glob.language_native_banner = keyAddGuillotineNativealldialog_bottom;
                    }
                    // These three numeric settings go through Integer.parseInt; a non-numeric
                    // value such as "3a" throws, so the later assignments, stoptime and the
                    // more-apps request never run.
                    if (!keymax_inter_ads_show.matches("")) {
                        Google_inter_ads.max_inter_ads_show = Integer.parseInt(keymax_inter_ads_show);
                    }
                    if (!keygapbetweentwointer.matches("")) {
                        Google_inter_ads.gapbetweentwointer = Integer.parseInt(keygapbetweentwointer);
                    }
                    if (!keyCountDownTimer_inter.matches("")) {
                        Google_inter_ads.CountDownTimer_inter = Integer.parseInt(keyCountDownTimer_inter);
                    }
                    // Boolean.parseBoolean returns true only for "true" in any letter case; any
                    // other non-empty value such as "yes" sets false.
                    if (!keyads_firsttime.matches("")) {
                        Google_inter_ads.ads_firsttime = Boolean.parseBoolean(keyads_firsttime);
                    }

                    if (!keyonline_splash_appopn.matches("")) {
                        Glob.online_splash_appopn = keyonline_splash_appopn;
                    }
                    if (!keySplash_appopn_show.matches("")) {
                        Glob.Splash_appopn_show = keySplash_appopn_show;
                    }
                    if (!keysplash_CloseTimer.matches("")) {
                        Glob.splash_CloseTimer = keysplash_CloseTimer;
                    }
                    if (!updatenow.matches("")) {
                        Glob.updatenow = updatenow;
                    }
                    if (!playstore_link.matches("")) {
                        Glob.playstore_link = playstore_link;
                    }
                    if (!max_ad_content_rating.matches("")) {
                        Glob.max_ad_content_rating = max_ad_content_rating;
                    }
                    if (!show_more_app_native.matches("")) {
                        Glob.show_more_app_native = show_more_app_native;
                    }
                    if (!show_more_app_native_banner.matches("")) {
                        Glob.show_more_app_native_banner = show_more_app_native_banner;
                    }
                    if (!show_more_app_banner.matches("")) {
                        Glob.show_more_app_banner = show_more_app_banner;
                    }
                    if (!only_show_more_app_native.matches("")) {
                        Glob.only_show_more_app_native = only_show_more_app_native;
                    }
                    if (!only_show_more_app_native_banner.matches("")) {
                        Glob.only_show_more_app_native_banner = only_show_more_app_native_banner;
                    }
                    if (!only_show_more_app_banner.matches("")) {
                        Glob.only_show_more_app_banner = only_show_more_app_banner;
                    }
                    // Assigned before loadMoreAppsData below so that the request uses the remote
                    // URL and account name rather than the defaults.
                    if (!more_app_url.matches("")) {
                        Glob.more_app_url = more_app_url;
                    }
                    if (!more_app_ac_name.matches("")) {
                        Glob.more_app_ac_name = more_app_ac_name;
                    }

                    if (!small_native_google_show.matches("")) {
                        Glob.small_native_google_show = small_native_google_show;
                    }
                    if (!banner_google_show.matches("")) {
                        Glob.banner_google_show = banner_google_show;
                    }
                    if (!Exit_dialog_ad_show.matches("")) {
                        Glob.Exit_dialog_ad_show = Exit_dialog_ad_show;
                    }
                    if (!language_native_showor_not.matches("")) {
                        Glob.language_native_showor_not = language_native_showor_not;
                    }
                    // The remote-config timer is stopped before the more-apps request starts,
                    // which then resets the shared counter and runnable for its own timing.
                    stoptime();
                    loadMoreAppsData();
                    // Marks that remote config has loaded successfully at least once; the flag is
                    // only ever written as true, never cleared.
                    if (!Glob.getInstance().getBoolean(context, "firsttime_load")) {
                        Glob.getInstance().SetBoolean(context, "firsttime_load", true);
                    }

                    boolean home_loaded = Glob.isVideoSort;
                    boolean filefolder_loaded = Glob.isVideoSort;

                    boolean fav_loaded = Glob.isVideoSort;
                    boolean private_loaded = Glob.isVideoSort;
                    boolean duplicates_loaded = Glob.isVideoSort;
                    boolean scanner_loaded = Glob.isVideoSort;
                    boolean bookmark_loaded = Glob.isVideoSort;
                    boolean language_loaded = Glob.isVideoSort;
                    boolean alldialog_loaded = Glob.isVideoSort;
                    boolean slideshow_loaded = Glob.isVideoSort;
                    boolean slideshow_photo_loaded = Glob.isVideoSort;
                    boolean main_in_loaded = Glob.isVideoSort;

                    boolean main_in_loaded_folder = Glob.isVideoSort;


                    boolean live_wallpaper_img_el_loaded = Glob.isVideoSort;
                    boolean live_wallpaper_editing_loaded = Glob.isVideoSort;
                    boolean live_wallpaper_in_loaded = Glob.isVideoSort;
                    boolean live_wallpaper_fullview_loaded = Glob.isVideoSort;

                    boolean wallpaper_icon_ll_loaded = Glob.isVideoSort;
                    boolean wallpaper_in_loaded = Glob.isVideoSort;
                    boolean wallpaper_fullview_loaded = Glob.isVideoSort;


                    boolean watch_vid_inter_loaded = Glob.isVideoSort;
                    boolean slideshowMaximun_select_inter_loaded = Glob.isVideoSort;
                    boolean duplicate_photo_f_inter_loaded = Glob.isVideoSort;
                    boolean duplicate_photo_m_inter_loaded = Glob.isVideoSort;
                    boolean ff_Scanner_loaded = Glob.isVideoSort;


                    // Uses the raw remote string rather than Glob.updatenow; it must equal "yes"
                    // exactly, so "Yes" or an empty value shows no dialog.
                    boolean updatepopwhendailogclosed = updatenow.equals("yes");
                    // The dialog is skipped while the activity is finishing, after the splash has
                    // opened successfully, or while a splash ad is on screen.
                    if (updatepopwhendailogclosed && !context.isFinishing() && !Glob.issplash_opensucess && !SplashActivityNew.isAdShowing) {
                        openAppUpdateDialog();
                    }


                } else {
                    // On failure no static setting changes and the more-apps request is not
                    // started; only the failure events and elapsed seconds are logged.
                    stoptime();
                    AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "remort_data_failed");
                    AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "remort_data_failedtime " + seconds);
                }
            }
        });
    }

    /**
     * Requires openAppUpdateDialog to have run first; otherwise updateAppDialog is null when
     * dismiss is called.
     */
    private static void dismissDialogAndGoToStore(View view) {
        updateAppDialog.dismiss();
        gotoPlayStore();
    }

    /**
     * Opens Glob.playstore_link with ACTION_VIEW from the saved activity, so
     * RemoteConfigManager(Activity) must have set context before this runs.
     */
    public static void gotoPlayStore() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(Glob.playstore_link));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            String url = Glob.playstore_link;
            Intent urlIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
            urlIntent.setData(Uri.parse(url));
            context.startActivity(urlIntent);
        }
    }

    /**
     * Builds or reuses the dialog with the saved context, inflates the update layout, makes it
     * full-width and centred on a transparent window, and shows it if it is not already showing.
     */
    public static void openAppUpdateDialog() {
        if (updateAppDialog == null) {
            updateAppDialog = new Dialog(context);
        }
        // The layout is set on every call, so the button looked up below is always the one from
        // this freshly set content.
        updateAppDialog.setContentView(R.layout.dialog_update);
        updateAppDialog.getWindow().setGravity(Gravity.CENTER);
        updateAppDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowUtils2.setWindowBackground(Color.TRANSPARENT, updateAppDialog.getWindow());
        // Back press and outside touches cannot close the dialog; only the update button handler
        // dismisses it.
        updateAppDialog.setCancelable(false);
        if (!updateAppDialog.isShowing()) {
            updateAppDialog.show();
        }
        // Attached after setContentView so that findViewById finds the button in the current
        // layout.
        updateAppDialog.findViewById(R.id.btnUpdateApp).setOnClickListener(new UpdateButtonListener());
    }

    /**
     * Resets seconds to 0 and posts the first tick immediately, then one every 1000 ms; with
     * running true the counter reads 1 after the first tick and about n+1 after n seconds.
     */
    public static void starttime() {
        seconds = 0;
        adsrunnable = new Runnable() {
            @Override
            public void run() {
                int sec = seconds % 60;
                @SuppressLint("DefaultLocale") String time = String.format(Locale.getDefault(), "%02d", sec);
                // Hard stop at 120 ticks, roughly two minutes, so a fetch that never completes
                // does not keep the handler running forever.
                if (seconds == 120) {
                    stoptime();
                } else {
                    // When running is false the tick still reposts itself but no longer counts, so
                    // the value stays frozen until the runnable is removed.
                    if (running) {
                        seconds++;
                    }
                    // Reposting this same instance every second keeps the loop going until
                    // removeCallbacks is called or the cap is reached.
                    adshandler.postDelayed(this, 1000);
                }
            }
        };
        adshandler.post(adsrunnable);
    }


    /**
     * Same tick loop as starttime but counts seconds_moreads and sets running to true itself, so
     * it works even after the remote-config timer was stopped.
     */
    public static void starttime_moreapp() {
        seconds_moreads = 0;
        running = true;
        adsrunnable = new Runnable() {
            @Override
            public void run() {
                int sec = seconds_moreads % 60;
                @SuppressLint("DefaultLocale") String time = String.format(Locale.getDefault(), "%02d", sec);
                // Stops after 120 ticks, roughly two minutes, if the more-apps request has not
                // finished by then.
                if (seconds_moreads == 120) {
                    stoptime_moreapp();
                } else {
                    if (running) {
                        seconds_moreads++;
                    }
                    adshandler.postDelayed(this, 1000);
                }
            }
        };
        adshandler.post(adsrunnable);
    }

    /**
     * Clears running and removes the runnable currently in adsrunnable; it does nothing before any
     * timer has ever been started, because adsrunnable is still null then.
     */
    public static void stoptime() {
        if (adshandler != null && adsrunnable != null) {
            running = false;
            adshandler.removeCallbacks(adsrunnable);
        }
    }

    /**
     * Does the same as stoptime: it clears the shared running flag and removes whichever runnable
     * adsrunnable now holds.
     */
    public static void stoptime_moreapp() {
        if (adshandler != null && adsrunnable != null) {
            running = false;
            adshandler.removeCallbacks(adsrunnable);
        }
    }
}
