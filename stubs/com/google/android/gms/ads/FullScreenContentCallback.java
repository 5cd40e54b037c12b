package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's FullScreenContentCallback: events of an interstitial or
 * app-open ad while it is shown. No ad loads in this build, so none is ever shown.
 */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
