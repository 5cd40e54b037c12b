/*
 * Keeps one app-open ad loaded and shows it whenever the app's process comes back to the
 * foreground. The constructor registers for activity callbacks, which track the activity to show
 * on, and for process lifecycle events, whose ON_START reaches onStart and then showAdIfAvailable.
 * fetchAd loads the ad asynchronously into the static openAd and stamps its load time, and
 * isAdAvailable accepts it only while it is under four hours old. Showing sets the static
 * check_ShowingAd flag, which Google_inter_ads also reads and writes, so a full-screen ad is not
 * stacked on another. Dismissal clears the ad and starts the next load.
 */
package com.raldarel.gallery.photomanager.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.LifecycleEvent;
import com.raldarel.gallery.photomanager.LifecycleEventHandler;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.PhotoViewerMarker;
import com.raldarel.gallery.photomanager.ProcessLifecycleHolder;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

import java.util.Date;

public class AppOpenManagerAds implements PhotoViewerMarker, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "gallery_appopenads---";

    /**
     * Set true only in onAdLoaded; this class never clears it.
     */
    public static boolean check_loaded_appopn = false;
    /**
     * Set true the first time an app-open ad reaches the screen; this class never clears it.
     */
    public static boolean check_showed_appopn = false;
    @SuppressLint("StaticFieldLeak")
    private Activity currentActivity;

    private MyApplication myApplication;
    /**
     * Holds the loaded ad until it is dismissed or fails to show; null means showAdIfAvailable has
     * nothing to show and will fetch instead.
     */
    public static AppOpenAd openAd = null;

    /**
     * Shared guard for full-screen ads: it is true while an app-open or interstitial ad is on
     * screen, and showAdIfAvailable does nothing but fetch while it is set.
     */
    public static boolean check_ShowingAd = false;

    /**
     * Epoch milliseconds of the last successful load; 0 until then.
     */
    private long app_open_loadTime = 0;

    public AppOpenManagerAds(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);


        // Registers with the process-level registry so that foreground starts reach onStart below.
        ProcessLifecycleHolder.instance.registry.addObserver(this);
        if(MyApplication.firebaseAnalytics !=null){
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "gallery_appopen_init");
        }

    }

    /**
     * Passes the content-rating value from Glob to the AdMob adapter as network extras; both load
     * paths build the same request.
     */
    private AdRequest getAdRequest() {

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);

        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        return request;
    }

    /**
     * Compares elapsed time with a strict limit: for numHours 4 the limit is 14,400,000 ms, so an
     * ad loaded 14,340,000 ms ago passes and one loaded exactly four hours ago does not.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.app_open_loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Returns at once while a fresh ad is held, so callers may call this freely; otherwise it
     * starts an asynchronous load whose result arrives in the callback below.
     */
    public void fetchAd(String id) {

        if (isAdAvailable()) {
            return;
        }
        if (MyApplication.firebaseAnalytics != null) {
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "gallery_appopen_fetch_ad");
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        openAd = ad;
                        // Storing the ad and its timestamp together keeps the four-hour check in
                        // isAdAvailable tied to this ad.
                        app_open_loadTime = (new Date()).getTime();
                        check_loaded_appopn = true;
                        if (MyApplication.firebaseAnalytics != null) {
                            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "gallery_appopen__ad_loaded");
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (MyApplication.firebaseAnalytics != null) {
                            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "gallery_appopen__failed_load" + loadAdError);
                        }
                    }
                };
        AdRequest request = getAdRequest();
        AppOpenAd.load(
                myApplication, id, request, loadCallback);
    }

    public boolean isAdAvailable() {
        return openAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * Shows only when no full-screen ad is up and a fresh ad exists; in every other case it starts
     * a fetch, so the next foreground start has an ad ready.
     */
    public void showAdIfAvailable() {

        if (!check_ShowingAd && isAdAvailable()) {
            if (MyApplication.firebaseAnalytics != null) {
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "gallery_appopen_show_ad_if");
            }

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @SuppressLint("SuspiciousIndentation")
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // openAd must be cleared before fetchAd, because fetchAd returns early
                            // while isAdAvailable still sees a fresh ad and would skip the reload.
                            openAd = null;
                            check_ShowingAd = false;
                            fetchAd(Glob.APPOPENADS);
                            if (MyApplication.firebaseAnalytics != null) {
                                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "gallery_appopen_ad_dismiss");
                            }
                        }

                        @SuppressLint("SuspiciousIndentation")
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Cleared for the same reason as on dismissal, so the following
                            // fetchAd really loads.
                            openAd = null;
                            fetchAd(Glob.APPOPENADS);
                            if (MyApplication.firebaseAnalytics != null) {
                                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "gallery_appopen_failed_to_show" + adError);
                            }
                        }

                        @SuppressLint("SuspiciousIndentation")
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Raising the shared guard here blocks another app-open show and the
                            // interstitial code while this ad is visible.
                            check_ShowingAd = true;
                            check_showed_appopn = true;
                            if (MyApplication.firebaseAnalytics != null) {
                                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "gallery_appopen_show_full");
                            }

                        }
                    };
            openAd.show(currentActivity);
            openAd.setFullScreenContentCallback(fullScreenContentCallback);
        } else {
            // When the only thing blocking the show is check_ShowingAd and a fresh ad is held,
            // fetchAd returns without loading.
            fetchAd(Glob.APPOPENADS);
            if (MyApplication.firebaseAnalytics != null) {
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "gallery_appopen_reload_ad");
            }
        }
    }

    @LifecycleEventHandler(LifecycleEvent.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        if (MyApplication.firebaseAnalytics != null) {
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "gallery_appopen_onActivityResumed");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (MyApplication.firebaseAnalytics != null) {
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "gallery_appopen_onActivityPaused");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference whichever activity is destroyed, so it can stay null until the next
        // start or resume.
        currentActivity = null;
    }

    /**
     * Lets other code overwrite the load time; for example, passing 0 makes the age far exceed
     * four hours, so isAdAvailable reports false and the next show triggers a fetch.
     */
    public static void setAppOpenLoadTime(AppOpenManagerAds appOpenManagerAds, long currentTimeMillis) {
        appOpenManagerAds.app_open_loadTime = currentTimeMillis;
    }

  }
