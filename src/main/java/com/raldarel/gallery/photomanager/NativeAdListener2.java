/*
 * Ad event listener that serves several screens, picked by an index given at construction. For
 * each event it logs analytics, sets shared app-open ad flags, and after a failure shows a
 * fallback view. Every callback switches on index and casts host to that index's activity: 0
 * FavouriteActivity, 1 LanguageActivity, 2 MainActivity, 3 PrivateScreenActivity, 4
 * RecyclerBinActivity, 5 WhatsAppCreationActivity, 6 WhatsAppSaverActivity, 7 g_DuplicateActivity,
 * 8 g_DuplicatePreviewActivity, and any other value g_ScanningActivity. The caller must pair index
 * with a host of the matching class, or the cast throws ClassCastException. Clicks and opens set
 * AppOpenManagerAds.check_ShowingAd to true, and closes set it back to false only for some
 * indices.
 */
package com.raldarel.gallery.photomanager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.raldarel.gallery.photomanager.Activityy.FavouriteActivity;
import com.raldarel.gallery.photomanager.Activityy.LanguageActivity;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.PrivateScreenActivity;
import com.raldarel.gallery.photomanager.Activityy.RecyclerBinActivity;
import com.raldarel.gallery.photomanager.Activityy.WhatsAppCreationActivity;
import com.raldarel.gallery.photomanager.Activityy.WhatsAppSaverActivity;
import com.raldarel.gallery.photomanager.Duplcateimage.g_DuplicateActivity;
import com.raldarel.gallery.photomanager.Duplcateimage.g_DuplicatePreviewActivity;
import com.raldarel.gallery.photomanager.Duplcateimage.g_ScanningActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.Moreapp_data;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

import java.util.List;
import java.util.Objects;

public final class NativeAdListener2 extends AdListener {
    /**
     * Chooses the branch that every callback runs. Values with no case of their own, such as 9 or
     * a negative number, go to each switch's default branch.
     */
    public final int index;
    /**
     * The activity this listener reports to. Its runtime class must match index, because each
     * branch casts it to the class for that index before calling its ad methods or reading its
     * shimmerLayout.
     */
    public final BaseActivity host;

    /**
     * Accepts any int. A value with no case uses each callback's default branch, so one listener
     * always keeps the behavior of one screen.
     */
    public NativeAdListener2(BaseActivity baseActivity, int i) {
        this.index = i;
        this.host = baseActivity;
    }

    /**
     * On a click, every branch calls the superclass and sets check_ShowingAd to true. Every branch
     * then asks the same activity for a fresh native ad in the same container with that screen's
     * ad unit id, so the clicked ad is replaced. The one exception is index 1 when Glob.ads_click
     * is set.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        int i = this.index;
        BaseActivity baseActivity = this.host;
        switch (i) {
            case 0:
                super.onAdClicked();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "fav_SmallNative_onAdClicked");
                ((FavouriteActivity) baseActivity).loadNativeAd(FavouriteActivity.adContainer, Glob.GOOGLE_SMALL_NATIVE_BANNER_FAVOURITE);
                // Here the flag is set after the reload request, while index 2, 8 and default set
                // it first. Either way it is true when the method returns.
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            case 1:
                super.onAdClicked();
                // Index 1 works through the global cache instead. It marks app_open, drops the
                // cached Glob.nativeAd and clears ads_load and ads_progress before it decides
                // whether to reload.
                Glob.app_open = true;
                AppOpenManagerAds.check_ShowingAd = true;
                Glob.nativeAd = null;
                Glob.ads_load = false;
                Glob.ads_progress = false;
                // When Glob.ads_click is true the method returns without a new request, so the
                // cache cleared above stays empty. The flag is only read in this class, never
                // written.
                if (Glob.ads_click) {
                    return;
                }
                ((LanguageActivity) baseActivity).loadNativeAd(Glob.language_native_banner);
                return;
            case 2:
                super.onAdClicked();
                AppOpenManagerAds.check_ShowingAd = true;
                // Index 2 reloads MainActivity's exit ad using Glob.exit_native_ad_id, and passes
                // no container, unlike the small-banner screens.
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "exit_Big_Native_onAdClicked");
                ((MainActivity) baseActivity).loadExitNativeAd(Glob.exit_native_ad_id);
                return;
            case 3:
                super.onAdClicked();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "private_SNative_onAdClicked");
                // Index 3, 7, 8 and default reach their container through the activity instance.
                // Index 0, 4, 5 and 6 name it through the activity class.
                PrivateScreenActivity privateScreenActivity = (PrivateScreenActivity) baseActivity;
                privateScreenActivity.loadNativeAd(privateScreenActivity.adContainer, Glob.GOOGLE_SMALL_NATIVE_BANNER_PRIVATE);
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            case 4:
                super.onAdClicked();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Bin_nativebanner_onAdClicked");
                ((RecyclerBinActivity) baseActivity).loadNativeAd(RecyclerBinActivity.adContainer, Glob.GOOGLE_SMALL_NATIVE_BANNER_WP_CREATION);
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            case 5:
                super.onAdClicked();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "wp_craetin_nativebanner_onAdClicked");
                ((WhatsAppCreationActivity) baseActivity).loadNativeAd(WhatsAppCreationActivity.adContainer, Glob.GOOGLE_SMALL_NATIVE_BANNER_WP_CREATION);
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            case 6:
                super.onAdClicked();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "wp_saver_Small_Native_onAdclick");
                ((WhatsAppSaverActivity) baseActivity).loadNativeAd(WhatsAppSaverActivity.adContainer, Glob.GOOGLE_SMALL_NATIVE_BANNER_WP_SAVER);
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            case 7:
                super.onAdClicked();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Duplicate_samll_native_ad_click");
                g_DuplicateActivity g_duplicateactivity = (g_DuplicateActivity) baseActivity;
                g_duplicateactivity.loadNativeAd(g_duplicateactivity.adFrame, Glob.GOOGLE_SMALL_NATIVE_BANNER_DUPLICATE);
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            case 8:
                super.onAdClicked();
                AppOpenManagerAds.check_ShowingAd = true;
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Gpreview_Small_Native_adclick");
                g_DuplicatePreviewActivity g_duplicatepreviewactivity = (g_DuplicatePreviewActivity) baseActivity;
                g_duplicatepreviewactivity.loadNativeAd(g_duplicatepreviewactivity.adFrame, Glob.GOOGLE_SMALL_NATIVE_BANNER_D_PREVIEW);
                return;
            // Every index not matched above, including 9 and negative values, is handled as the
            // scanning screen.
            default:
                super.onAdClicked();
                AppOpenManagerAds.check_ShowingAd = true;
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "sacnner_Small_Native_onAdClicked");
                g_ScanningActivity g_scanningactivity = (g_ScanningActivity) baseActivity;
                g_scanningactivity.loadNativeAd(g_scanningactivity.adFrame, Glob.GOOGLE_SMALL_NATIVE_BANNER_SCANNER);
                return;
        }
    }

    /**
     * Closing resets check_ShowingAd to false and logs an event for index 0 and 3 to 7. Index 1,
     * 2, 8 and every other value only call the superclass, so the flag keeps whatever the click or
     * open set.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        int i = this.index;
        switch (i) {
            case 0:
                super.onAdClosed();
                AppOpenManagerAds.check_ShowingAd = false;
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "fav_SmallNative_onAdloaded");
                return;
            case 1:
                super.onAdClosed();
                return;
            default:
                // Read the nested tests from the inside out. The deepest plain super call handles
                // every index except 0, 1 and 3 to 7. Each outer level's trailing block then
                // handles 7, 6, 5, 4 and finally 3.
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                if (i != 7) {
                                    super.onAdClosed();
                                    return;
                                }
                                super.onAdClosed();
                                AppOpenManagerAds.check_ShowingAd = false;
                                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Duplicate_samll_native_ad_close");
                                return;
                            }
                            super.onAdClosed();
                            AppOpenManagerAds.check_ShowingAd = false;
                            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "wp_saver_Small_Native_onAdClosed");
                            return;
                        }
                        super.onAdClosed();
                        AppOpenManagerAds.check_ShowingAd = false;
                        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "wp_craetin_gnative_ads_Close");
                        return;
                    }
                    super.onAdClosed();
                    AppOpenManagerAds.check_ShowingAd = false;
                    AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Bin_gnative_ads_Close");
                    return;
                }
                super.onAdClosed();
                AppOpenManagerAds.check_ShowingAd = false;
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "private_SNative_onAdClosed");
                return;
        }
    }

    /**
     * On failure, every index except 1 and 2 stops the screen's shimmer placeholder. Each of those
     * indices then shows its fallback only when the banner remote flag is exactly "yes" and
     * RemoteConfigManager.moreapp_list is non-null and non-empty. Index 0, 1, 6 and 7 log no
     * analytics event on failure.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int i = this.index;
        BaseActivity baseActivity = this.host;
        switch (i) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                FavouriteActivity favouriteActivity = (FavouriteActivity) baseActivity;
                favouriteActivity.shimmerLayout.stopShimmer();
                loadAdError.getCode();
                // equals is called on the Glob string, so show_more_app_native_banner must not be
                // null when a load fails. Any value other than exactly "yes", including "Yes",
                // skips the fallback.
                if (Glob.show_more_app_native_banner.equals("yes")) {
                    List<Moreapp_data> list = RemoteConfigManager.moreapp_list;
                    // With a null or empty list there is nothing to show. The method returns with
                    // only the shimmer stopped, and the container keeps its current content.
                    if (list == null || list.size() <= 0) {
                        return;
                    }
                    favouriteActivity.showMoreAppBanner();
                    return;
                }
                return;
            case 1:
                super.onAdFailedToLoad(loadAdError);
                loadAdError.getCode();
                // Index 1 has no placeholder. It only drops the cached ad and marks nothing as
                // loaded, leaving Glob.ads_progress as it was.
                Glob.nativeAd = null;
                Glob.ads_load = false;
                return;
            case 2:
                super.onAdFailedToLoad(loadAdError);
                // Concatenation appends the error's toString() to the event name, so the logged
                // name changes with the error's contents. Index 8 and default do the same.
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "exit_Big_Native_onAdFailedToLoad" + loadAdError);
                // Index 2 checks show_more_app_native rather than the banner flag, stops no
                // shimmer and calls showMoreAppNative as its fallback.
                if (Glob.show_more_app_native.equals("yes")) {
                    List<Moreapp_data> list2 = RemoteConfigManager.moreapp_list;
                    if (list2 == null || list2.size() <= 0) {
                        return;
                    }
                    ((MainActivity) baseActivity).showMoreAppNative();
                    return;
                }
                return;
            case 3:
                super.onAdFailedToLoad(loadAdError);
                PrivateScreenActivity privateScreenActivity = (PrivateScreenActivity) baseActivity;
                privateScreenActivity.shimmerLayout.stopShimmer();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "private_smallnativebanner_failed");
                if (Glob.show_more_app_native_banner.equals("yes")) {
                    List<Moreapp_data> list3 = RemoteConfigManager.moreapp_list;
                    if (list3 == null || list3.size() <= 0) {
                        return;
                    }
                    privateScreenActivity.showMoreAppBanner();
                    return;
                }
                return;
            case 4:
                super.onAdFailedToLoad(loadAdError);
                RecyclerBinActivity recyclerBinActivity = (RecyclerBinActivity) baseActivity;
                recyclerBinActivity.shimmerLayout.stopShimmer();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Bin_nativebanner_failed");
                if (Glob.show_more_app_native_banner.equals("yes")) {
                    List<Moreapp_data> list4 = RemoteConfigManager.moreapp_list;
                    if (list4 == null || list4.size() <= 0) {
                        return;
                    }
                    recyclerBinActivity.showMoreAppBanner();
                    return;
                }
                return;
            case 5:
                super.onAdFailedToLoad(loadAdError);
                WhatsAppCreationActivity whatsAppCreationActivity = (WhatsAppCreationActivity) baseActivity;
                whatsAppCreationActivity.shimmerLayout.stopShimmer();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "wp_craetin_nativebanner_failed");
                if (Glob.show_more_app_native_banner.equals("yes")) {
                    List<Moreapp_data> list5 = RemoteConfigManager.moreapp_list;
                    if (list5 == null || list5.size() <= 0) {
                        return;
                    }
                    whatsAppCreationActivity.showMoreAppBanner();
                    return;
                }
                return;
            case 6:
                super.onAdFailedToLoad(loadAdError);
                WhatsAppSaverActivity whatsAppSaverActivity = (WhatsAppSaverActivity) baseActivity;
                whatsAppSaverActivity.shimmerLayout.stopShimmer();
                if (Glob.show_more_app_native_banner.equals("yes")) {
                    List<Moreapp_data> list6 = RemoteConfigManager.moreapp_list;
                    if (list6 == null || list6.size() <= 0) {
                        return;
                    }
                    whatsAppSaverActivity.showMoreAppBanner();
                    return;
                }
                return;
            case 7:
                super.onAdFailedToLoad(loadAdError);
                g_DuplicateActivity g_duplicateactivity = (g_DuplicateActivity) baseActivity;
                g_duplicateactivity.shimmerLayout.stopShimmer();
                if (Glob.show_more_app_native_banner.equals("yes")) {
                    List<Moreapp_data> list7 = RemoteConfigManager.moreapp_list;
                    if (list7 == null || list7.size() <= 0) {
                        return;
                    }
                    // Index 7 and 8 fall back through loadMoreAppBanner and the default branch
                    // through showSmallNativeAd. Index 0 and 3 to 6 call showMoreAppBanner.
                    g_duplicateactivity.loadMoreAppBanner();
                    return;
                }
                return;
            case 8:
                super.onAdFailedToLoad(loadAdError);
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Gpreview_Small_Native_failed" + loadAdError);
                g_DuplicatePreviewActivity g_duplicatepreviewactivity = (g_DuplicatePreviewActivity) baseActivity;
                g_duplicatepreviewactivity.shimmerLayout.stopShimmer();
                if (Glob.show_more_app_native_banner.equals("yes")) {
                    List<Moreapp_data> list8 = RemoteConfigManager.moreapp_list;
                    if (list8 == null || list8.size() <= 0) {
                        return;
                    }
                    g_duplicatepreviewactivity.loadMoreAppBanner();
                    return;
                }
                return;
            default:
                super.onAdFailedToLoad(loadAdError);
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "sacnner_Small_Native_onAdFailedToLoad" + loadAdError);
                g_ScanningActivity g_scanningactivity = (g_ScanningActivity) baseActivity;
                g_scanningactivity.shimmerLayout.stopShimmer();
                if (Glob.show_more_app_native_banner.equals("yes")) {
                    List<Moreapp_data> list9 = RemoteConfigManager.moreapp_list;
                    if (list9 == null || list9.size() <= 0) {
                        return;
                    }
                    g_scanningactivity.showSmallNativeAd();
                    return;
                }
                return;
        }
    }

    /**
     * A load only calls the superclass, plus an analytics event for index 0, 7 and 8. The explicit
     * cases 1, 3 to 6 and 9 behave exactly like default, which also handles index 2.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        int i = this.index;
        switch (i) {
            case 0:
                super.onAdLoaded();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "fav_SmallNative_onAdLoaded");
                return;
            case 1:
                super.onAdLoaded();
                return;
            case 3:
                super.onAdLoaded();
                return;
            case 4:
                super.onAdLoaded();
                return;
            case 5:
                super.onAdLoaded();
                return;
            case 6:
                super.onAdLoaded();
                return;
            case 7:
                super.onAdLoaded();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Duplicate_samll_native_ad_loaded");
                return;
            case 8:
                super.onAdLoaded();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Gpreview_Small_Native_adload");
                return;
            case 9:
                super.onAdLoaded();
                return;
            default:
                super.onAdLoaded();
                return;
        }
    }

    /**
     * Opening sets check_ShowingAd to true for index 0, 1 and 3 to 7, and index 1 also sets
     * Glob.app_open. Index 2, 8 and every other value only call the superclass.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
        int i = this.index;
        switch (i) {
            case 0:
                super.onAdOpened();
                AppOpenManagerAds.check_ShowingAd = true;
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "fav_Small_Native_onAdClose");
                return;
            case 1:
                super.onAdOpened();
                Glob.app_open = true;
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            default:
                // The layout matches onAdClosed. The deepest block is the plain fallback, and the
                // outer levels' trailing blocks handle 7, 6, 5, 4 and then 3.
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                if (i != 7) {
                                    super.onAdOpened();
                                    return;
                                }
                                super.onAdOpened();
                                AppOpenManagerAds.check_ShowingAd = true;
                                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Duplicate_samll_native_ad_opened");
                                return;
                            }
                            super.onAdOpened();
                            AppOpenManagerAds.check_ShowingAd = true;
                            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "wp_saver_Small_Native_onAdOpened");
                            return;
                        }
                        super.onAdOpened();
                        AppOpenManagerAds.check_ShowingAd = true;
                        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "wp_craetin_gnative_ads_Open");
                        return;
                    }
                    super.onAdOpened();
                    AppOpenManagerAds.check_ShowingAd = true;
                    AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Bin_gnative_ads_Open");
                    return;
                }
                super.onAdOpened();
                AppOpenManagerAds.check_ShowingAd = true;
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "private_SNative_onAdOpened");
                return;
        }
    }
}
