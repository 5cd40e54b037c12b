package com.onesignal;

import android.content.Context;

import com.raldarel.gallery.photomanager.LogLevel;

/**
 * Stand-in for the OneSignal SDK's public class: the app context it was started with (never
 * started here, so null) and its log.
 */
public class OneSignal {
    public static Context appContext;

    public static void Log(LogLevel level, String message, Throwable t) {
        OneSignalSdk.Log(level, message, t);
    }
}
