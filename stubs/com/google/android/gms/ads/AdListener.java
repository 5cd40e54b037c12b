package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.zza;

/**
 * Stand-in for the Mobile Ads SDK's AdListener: callbacks of a banner or native ad load, all empty
 * by default. In this build loads only ever call {@link #onAdFailedToLoad}.
 */
public abstract class AdListener implements zza {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
