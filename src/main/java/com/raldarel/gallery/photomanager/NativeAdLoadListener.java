/*
 * Receives the private folder's native ad from the ads SDK's OnNativeAdLoadedListener. If the
 * activity is finishing, the ad is destroyed. Otherwise it is filled into a fresh NativeAdView
 * through LanguageActivity's shared populate method, and the load is logged to analytics.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.raldarel.gallery.photomanager.Activityy.LanguageActivity;
import com.raldarel.gallery.photomanager.Activityy.PrivateScreenActivity;

/** Shows the private folder's small native ad in its ad frame once it has loaded, in place of the shimmer. */
public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final PrivateScreenActivity activity;
    public final FrameLayout frameLayout;

    public NativeAdLoadListener(PrivateScreenActivity activity, FrameLayout frameLayout) {
        this.activity = activity;
        this.frameLayout = frameLayout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // A finishing activity will never display the ad, so it is destroyed here to release it.
        if (activity.isFinishing()) {
            nativeAd.destroy();
            return;
        }
        activity.shimmerLayout.setVisibility(View.GONE);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ads_google_native, null);
        LanguageActivity.populateNativeAdView(nativeAd, adView);
        // Clearing the frame first makes a later loaded ad replace the earlier one instead of
        // stacking beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "private_SmallNative_onAdLoaded");
    }
}
