package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Mobile Ads SDK's entry point. There is no ad service here: initializing only
 * logs a line.
 */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        Log.i("Ads", "Mobile Ads stand-in initialized; every ad load will report no fill.");
    }
}
