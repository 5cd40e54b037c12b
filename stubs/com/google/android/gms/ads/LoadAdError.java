package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's LoadAdError. This build has no ad server, so every load ends
 * with {@link #noFill()}, the error the SDK reports when no ad is available (code 3).
 */
public class LoadAdError extends AdError {
    /** The SDK's code for "the request succeeded but no ad was returned". */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every load in this build ends with. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
