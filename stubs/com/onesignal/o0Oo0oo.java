package com.onesignal;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;
import com.raldarel.gallery.photomanager.LocationPoint;
import com.raldarel.gallery.photomanager.LogLevel;
import com.raldarel.gallery.photomanager.SdkConfig;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Stand-in for the OneSignal SDK's internal main class (its R8 name). No push server exists here:
 * there is no player, the ids stay null, and every call does no more than a log line or a local
 * notification cancel.
 */
public final class o0Oo0oo {
    /** Email and SMS auth hashes; empty while no email or SMS channel is set. */
    public static String OooO;
    public static String OooOO0;
    /** App id saved at init. */
    public static String OooO0Oo;
    /** Application context. */
    public static Context OooO0O0_2;
    /** Whether the location prompt is already settled. */
    public static boolean OooOOO;
    public static SdkConfig OooOo0O = new SdkConfig();
    /** Last location received and whether one was received. */
    public static LocationPoint Oooo0oo;
    public static boolean Oooo0OO;
    /** Handlers waiting for opened-notification results. */
    public static ArrayList OooO00o = new ArrayList();
    static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    static final OooO outcomes = new OooO();

    /** The activity in front, or null. */
    public static Activity OooO() {
        return currentActivity.get();
    }

    /** Logs a line at the given level. */
    public static void OooO0O0(LogLevel level, String message, Throwable t) {
        int priority = level == LogLevel.ERROR ? Log.ERROR : level == LogLevel.WARN ? Log.WARN : level == LogLevel.INFO ? Log.INFO : Log.DEBUG;
        Log.println(priority, "OneSignal", t == null ? message : message + "\n" + Log.getStackTraceString(t));
    }

    /** Logs a failed request. */
    public static void OooOoo0(int statusCode, String message, String response, Throwable t) {
        OooO0O0(LogLevel.WARN, message + " (status " + statusCode + "): " + response, t);
    }

    /** Cancels a shown notification by its Android id. */
    public static void Oooo0(int androidNotificationId) {
        if (OooO0O0_2 != null) {
            ((NotificationManager) OooO0O0_2.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(androidNotificationId);
        }
    }

    /** Called when a location arrives; nothing is sent anywhere. */
    public static void OooO0Oo() {
        OooO0O0(LogLevel.DEBUG, "location update received: " + Oooo0oo, null);
    }

    /** The outcome controller. */
    public static OooO OooOOO0() {
        return outcomes;
    }

    /** User id, player id and app id: none without a server. */
    public static String OooOOOo() {
        return null;
    }

    public static String OooOOoo() {
        return null;
    }

    public static String OooOOo0() {
        return OooO0Oo;
    }

    /** Location prompt: no location service, so only marks the prompt as settled. */
    public static void Oooo00O(OooO controller, boolean showPrompt) {
        OooOOO = true;
        OooO0O0(LogLevel.DEBUG, "promptLocation: not available", null);
    }
}
