/*
 * Relays banner ad events from the ads SDK to a mediation banner listener. Each AdListener
 * callback calls the listener method of the same meaning, always passing the stored adapter as the
 * first argument. App events go through the listener's zzd method with the event name and data
 * unchanged.
 */
package com.raldarel.gallery.photomanager;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.mediation.MediationBannerListener;

public final class BannerAdForwarder extends AdListener implements zza, AppEventListener {
    /**
     * Passed as the source on every forwarded call, so one listener can tell apart events from
     * several adapters.
     */
    public final AbstractAdViewAdapter adapter;
    public final MediationBannerListener bannerListener;

    public BannerAdForwarder(AbstractAdViewAdapter adapter, MediationBannerListener listener) {
        this.adapter = adapter;
        this.bannerListener = listener;
    }

    @Override
    public final void onAdClicked() {
        this.bannerListener.onAdClicked(this.adapter);

    }

    @Override
    public final void onAdClosed() {
        this.bannerListener.onAdClosed(this.adapter);

    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.bannerListener.onAdFailedToLoad(this.adapter, error);

    }

    @Override
    public final void onAdLoaded() {
        this.bannerListener.onAdLoaded(this.adapter);

    }

    @Override
    public final void onAdOpened() {
        this.bannerListener.onAdOpened(this.adapter);

    }

    @Override
    public final void onAppEvent(String name, String data) {
        this.bannerListener.zzd(this.adapter, name, data);

    }
}
