package com.raldarel.gallery.photomanager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.raldarel.gallery.photomanager.Activityy.LanguageActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

/**
 * Receives the language screen's native ad, whether the splash preloaded it or the language
 * screen asked for it: keeps it in Glob.nativeAd and shows it when the language screen is open.
 */
public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Stored even when no language screen is open, so that screen can show it once it opens.
        Glob.nativeAd = nativeAd;
        Glob.ads_load = true;
        Glob.ads_progress = false;
        LanguageActivity activity = LanguageActivity.activityInstance;
        // The screen may be finishing or may not have set up its ad frame yet; then the ad only
        // waits in Glob.
        if (activity != null && !activity.isFinishing() && LanguageActivity.adsFrameLayout != null) {
            LanguageActivity.showNativeAd(LanguageActivity.adsFrameLayout, activity);
        }
    }
}
