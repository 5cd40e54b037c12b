/*
 * Puts a loaded native ad into the main screen's banner frame, filled in by LanguageActivity's
 * populateNativeAdView, and logs the load to analytics.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.raldarel.gallery.photomanager.Activityy.LanguageActivity;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;

/** Shows the main screen's small native ad in its banner frame once it has loaded. */
public final class BannerNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final MainActivity activity;
    public final FrameLayout frameLayout;

    public BannerNativeAdLoadedListener(MainActivity activity, FrameLayout frameLayout) {
        this.activity = activity;
        this.frameLayout = frameLayout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // An ad that arrives after the screen began finishing is destroyed and not shown.
        if (activity.isFinishing()) {
            nativeAd.destroy();
            return;
        }
        ((MainContentBinding) activity.mainBinding.content).shimmerLayout.setVisibility(View.GONE);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ads_google_native, null);
        LanguageActivity.populateNativeAdView(nativeAd, adView);
        // Earlier views are removed first so the frame holds just this ad even if the listener
        // fires again.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "main_SmallNative_onAdLoaded");
    }
}
