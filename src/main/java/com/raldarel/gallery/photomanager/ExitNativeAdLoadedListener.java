/*
 * Runs when the exit native ad finishes loading: it inflates the ad layout, fills it, swaps it
 * into the activity's exit sheet frame and logs the load.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.raldarel.gallery.photomanager.Activityy.LanguageActivity;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;

/** Shows the exit sheet's native ad in place of its loading shimmer once it has loaded. */
public final class ExitNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final MainActivity activity;

    public ExitNativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // An ad arriving after the activity began finishing is destroyed at once, releasing it
        // without touching views of a closing activity.
        if (activity.isFinishing()) {
            nativeAd.destroy();
            return;
        }
        ((View) activity.exitAdBinding.rootLayout).setVisibility(View.GONE);
        // Inflated with a null parent because it is added to the frame by hand below.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ads_google_native, null);
        LanguageActivity.populateNativeAdView(nativeAd, adView);
        FrameLayout frame = (FrameLayout) activity.exitAdBinding.wallpaperLayout;
        // Clearing the frame first leaves only one ad view in it if this runs again.
        frame.removeAllViews();
        frame.addView(adView);
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "exit_Big_Native_onAdLoaded");
    }
}
