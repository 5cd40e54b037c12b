package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Part of the Mobile Ads stand-in: there is no ad server here, so every load is answered on the
 * main thread, after the caller returns, with the "no fill" error, as the real SDK does when no ad
 * is available.
 */
public final class NoFill {
    private NoFill() {
    }

    /** Posts {@code callback} with a no-fill error to the main thread. */
    public static void post(String adUnitId, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("Ads", "Ad failed to load (no fill): " + adUnitId);
            callback.onFailed(LoadAdError.noFill());
        });
    }

    /** Receives the error of one failed load. */
    public interface Callback {
        void onFailed(LoadAdError error);
    }
}
