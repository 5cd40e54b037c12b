/*
 * Loads and shows interstitial ads through static state shared across the app. GoogleIntrestial
 * loads an ad into interstitialAd and attaches callbacks that preload the next ad after each show
 * and start a cool-down timer on dismissal. googleinter_show shows the ad immediately on the first
 * request. Later requests are counted and an ad is shown only when AdsShowornot allows it: no
 * cool-down, enough clicks and the cap not yet reached. Loading and showing both stop once
 * inter_origional_ads_show equals max_inter_ads_show. check_ShowingAd is shared with
 * AppOpenManagerAds so that an app-open ad is not shown over an interstitial.
 */
package com.raldarel.gallery.photomanager.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.WindowUtils2;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

public class Google_inter_ads {
    public static String LOG_TAG = "Gallery_interads---";
    /**
     * Becomes true when the first interstitial shows, which moves googleinter_show onto its
     * counted path.
     */
    public static boolean ads_firsttime = false;
    /**
     * True while the cool-down started by starttimner runs.
     */
    public static boolean AdsShowbetweentime = false;
    public static InterstitialAd interstitialAd;

    /**
     * Counts requests on the counted path; AdsShowornot resets it to 0 when it approves a show.
     */
    public static int inter_adsclick = 0;
    /**
     * Cool-down length in milliseconds, 30 seconds.
     */
    public static int CountDownTimer_inter = 30000;

    /**
     * AdsShowornot needs the count strictly above this, so with 2 the third counted request is the
     * first one eligible.
     */
    public static int gapbetweentwointer = 2;
    /**
     * The cap is checked with ==, and with 1 both loading and showing stop after a single show.
     */
    public static int  max_inter_ads_show = 1;
    public static  int inter_origional_ads_show = 0;
    /**
     * Set when a load or show fails and cleared on a successful load; googleinter_show reloads
     * only while it is set.
     */
    public static boolean inter_adsaderror = false;

    /**
     * Has a side effect: with gap 2, counts 1 and 2 return false, and count 3 returns true and
     * resets the counter to 0.
     */
    private static boolean AdsShowornot() {
        if (!AdsShowbetweentime && inter_adsclick>gapbetweentwointer&&inter_origional_ads_show!=max_inter_ads_show) {
            inter_adsclick=0;
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Gallery_Inter_AdsShowornot_true");
            return true;
        } else {
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Gallery_Inter_AdsShowornot_false");
            return false;
        }
    }

    public static void GoogleIntrestial(Activity thiss) {
        // The flag is set before the cap check, so it is set even when no load starts.
        Glob.issplash_intercall=true;
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "request_to_gInter_load");
        if(inter_origional_ads_show==max_inter_ads_show)
        {
            return;
        }
        AdRequest adRequest;
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);
        adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        InterstitialAd.load(thiss, Glob.GOOGLE_INTER, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                inter_adsaderror = false;
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Gallery_Inter_loaded");
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Releases the shared guard and starts the cool-down, so the next request
                        // is counted rather than shown at once.
                        AppOpenManagerAds.check_ShowingAd=false;
                        starttimner();
                        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Gallery_Inter_DismissedFull");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Clearing the ad and marking the error lets the next googleinter_show
                        // start a reload when online.
                        interstitialAd = null;
                        AppOpenManagerAds.check_ShowingAd=false;
                        inter_adsaderror=true;
                        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Gallery_Inter_FailedToShowFull" + adError);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Gallery_Inter_AdShowedFull");
                        ads_firsttime = true;
                        // The counter is raised before the reload call below, so its cap check
                        // sees the new count; with a cap of 1 that call returns at once.
                        inter_origional_ads_show++;
                        AppOpenManagerAds.check_ShowingAd=true;
                        // Preloads the next ad while this one is on screen.
                        GoogleIntrestial(thiss);
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
                inter_adsaderror=true;
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "gallery_GInter_AdFailed" + loadAdError);
            }
        });
    }
    public static void googleinter_show(Activity thiss, String clickid) {
        if(inter_origional_ads_show==max_inter_ads_show)
        {
            return;
        }
        if (ads_firsttime || AdsShowbetweentime) {
            // Every counted request increments, whether or not an ad is loaded.
            inter_adsclick++;
            if (interstitialAd != null) {
                if (AdsShowornot()) {
                    AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, WindowUtils2.concat("Gallery_Inter_show_else_", clickid));
                    interstitialAd.show(thiss);
                    AppOpenManagerAds.check_ShowingAd=true;
                }
            } else {
                if (AdsShowornot()) {
                    AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, WindowUtils2.concat("Gallery_Inter_rq_ex_show_", clickid));
                }
                // Reloads only after a recorded failure and while a network is connected; if the
                // ad is merely missing and no failure was recorded, no load is started.
                if (isOnline(thiss) && inter_adsaderror) {
                    MyApplication.firebaseAnalytics.logEvent(new Bundle(), WindowUtils2.concat("Gallery_Inter_rq_second_load_", clickid));
                    GoogleIntrestial(thiss);
                }
            }
        } else {
            // First-show path: no counting or gap check applies, and a loaded ad is shown
            // immediately.
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, WindowUtils2.concat("Gallery_Inter_req_", clickid));
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Gallery_Inter_Total_req_");
            if (interstitialAd != null) {
                interstitialAd.show(thiss);
                AppOpenManagerAds.check_ShowingAd=true;
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, WindowUtils2.concat("Gallery_Inter_show_", clickid));
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Gallery_Inter_Total_show_");
            } else {
                MyApplication.firebaseAnalytics.logEvent(new Bundle(), "Gallery_Inter_First_ex_show_");
                if (isOnline(thiss) && inter_adsaderror) {
                    MyApplication.firebaseAnalytics.logEvent(new Bundle(), WindowUtils2.concat("Gallery_Inter_show_", clickid));
                    GoogleIntrestial(thiss);
                }
            }
        }
    }

    /**
     * Returns false when there is no active network or it is not connected.
     */
    public static boolean isOnline(Activity thiss) {
        ConnectivityManager conManager = (ConnectivityManager) thiss.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Raises the cool-down flag and runs a timer for CountDownTimer_inter ms with one-second
     * ticks; onFinish lowers the flag again.
     */
    public static void starttimner() {
        AdsShowbetweentime = true;
        new CountDownTimer(CountDownTimer_inter, 1000) {
            public void onTick(long millisUntilFinished) {
                long startcount = millisUntilFinished / 1000;
            }

            public void onFinish() {
                AdsShowbetweentime = false;
            }
        }.start();
    }
}
