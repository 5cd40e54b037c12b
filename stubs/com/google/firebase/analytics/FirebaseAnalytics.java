package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics. There is no analytics service here: an event is only written
 * to the log.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Logs the event {@code name} with its parameters. */
    public void logEvent(Bundle params, String name) {
        // Takes the Bundle first, unlike Firebase's logEvent.
        Log.i("FirebaseAnalytics", "event " + name + (params == null || params.isEmpty() ? "" : " " + params));
    }
}
