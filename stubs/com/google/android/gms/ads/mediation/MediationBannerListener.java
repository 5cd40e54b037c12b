package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the mediation banner listener: receives a banner's lifecycle callbacks with the
 * adapter that raised them. zzd is its app-event callback (its R8 name).
 */
public interface MediationBannerListener {
    void onAdClicked(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);

    void onAdFailedToLoad(AbstractAdViewAdapter adapter, LoadAdError error);

    void onAdLoaded(AbstractAdViewAdapter adapter);

    void onAdOpened(AbstractAdViewAdapter adapter);

    void zzd(AbstractAdViewAdapter adapter, String name, String data);
}
