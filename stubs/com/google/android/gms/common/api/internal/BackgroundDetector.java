package com.google.android.gms.common.api.internal;

/** Stand-in for Play services' app background detector; only its listener type is used. */
public final class BackgroundDetector {
    private BackgroundDetector() {
    }

    /** Told when the app moves to the background (true) or back to the foreground (false). */
    public interface BackgroundStateChangeListener {
        void onBackgroundStateChanged(boolean background);
    }
}
