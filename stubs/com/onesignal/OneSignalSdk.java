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
 * Stand-in for the OneSignal SDK's internal main class. No push server exists here:
 * there is no player, the ids stay null, and every call does no more than a log line or a local
 * notification cancel.
 */
public final class OneSignalSdk {
    /** Email and SMS auth hashes; empty while no email or SMS channel is set. */
    public static String emailAuthHash;
    public static String smsAuthHash;
    /** App id saved at init. */
    public static String appId;
    /** Application context. */
    public static Context appContext;
    /** Whether the location prompt is already settled. */
    public static boolean locationPromptSettled;
    public static SdkConfig sdkConfig = new SdkConfig();
    /** Last location received and whether one was received. */
    public static LocationPoint lastLocationPoint;
    public static boolean locationReceived;
    /** Handlers waiting for opened-notification results. */
    public static ArrayList notificationOpenedHandlers = new ArrayList();
    static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    static final OutcomeEventsController outcomes = new OutcomeEventsController();

    /** The activity in front, or null. */
    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /** Logs a line at the given level. */
    public static void Log(LogLevel level, String message, Throwable t) {
        int priority = level == LogLevel.ERROR ? Log.ERROR : level == LogLevel.WARN ? Log.WARN : level == LogLevel.INFO ? Log.INFO : Log.DEBUG;
        // Every level is printed here; OneSignal prints only lines at or above its set logcat
        // level.
        Log.println(priority, "OneSignal", t == null ? message : message + "\n" + Log.getStackTraceString(t));
    }

    /** Logs a failed request. */
    public static void logHttpError(int statusCode, String message, String response, Throwable t) {
        Log(LogLevel.WARN, message + " (status " + statusCode + "): " + response, t);
    }

    /** Cancels a shown notification by its Android id. */
    public static void removeNotification(int androidNotificationId) {
        if (appContext != null) {
            ((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(androidNotificationId);
        }
    }

    /** Called when a location arrives; nothing is sent anywhere. */
    public static void onLocationUpdated() {
        Log(LogLevel.DEBUG, "location update received: " + lastLocationPoint, null);
    }

    /** The outcome controller. */
    public static OutcomeEventsController getOutcomeEventsController() {
        return outcomes;
    }

    /** User id, player id and app id: none without a server. */
    public static String getSMSUserId() {
        return null;
    }

    public static String getUserId() {
        return null;
    }

    public static String getSavedAppId() {
        return appId;
    }

    /** Location prompt: no location service, so only marks the prompt as settled. */
    public static void promptLocation(OutcomeEventsController controller, boolean showPrompt) {
        locationPromptSettled = true;
        Log(LogLevel.DEBUG, "promptLocation: not available", null);
    }
}
