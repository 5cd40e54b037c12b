package com.google.android.gms.ads.internal.client;

/** Stand-in for the Mobile Ads SDK's internal ad-click listener type (its R8 name). */
public interface zza {
    void onAdClicked();
}
