package com.onesignal;

import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.app.NotificationManager;
import android.database.Cursor;
import com.raldarel.gallery.photomanager.LogLevel;
import java.io.IOException;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the OneSignal REST client and its response handler (both in this one class).
 * There is no OneSignal server: every request fails at once as if offline, through the handler's
 * onFailure(status, response, error). The notification helpers work on the local notification
 * manager.
 */
public class OneSignalRestClient {
    /** Failure callback of a request; does nothing unless overridden. */
    public void onFailure(int statusCode, String response, Throwable throwable) {
    }

    /** Sends a request (GET when method is null); it fails as offline. */
    public static void makeRequest(String url, String method, JSONObject body, OneSignalRestClient handler, int timeout, String cacheKey) {
        OneSignalSdk.Log(LogLevel.DEBUG, "OneSignal request not sent (no server): " + url, null);
        if (handler != null) {
            handler.onFailure(0, null, new IOException("No network: " + url));
        }
    }

    /** POST. */
    public static void post(String url, JSONObject body, OneSignalRestClient handler) {
        makeRequest(url, "POST", body, handler, 120000, null);
    }

    /** Copies into target every key of changes whose value differs from base (a sync diff). */
    public static JSONObject generateJsonDiff(JSONObject base, JSONObject changes, JSONObject target, Object unused) {
        if (target == null) {
            target = new JSONObject();
        }
        try {
            for (Iterator<String> it = changes.keys(); it.hasNext(); ) {
                String key = it.next();
                Object value = changes.get(key);
                // Nested objects are compared whole here, while OneSignal's diff recurses into
                // them; the fourth argument is ignored.
                if (base == null || !value.equals(base.opt(key))) {
                    target.put(key, value);
                }
            }
        } catch (JSONException e) {
            OneSignalSdk.Log(LogLevel.ERROR, "sync diff failed", e);
        }
        return target;
    }

    /** Notifications this app shows now. */
    public static StatusBarNotification[] getActiveNotifications(Context context) {
        return ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications();
    }

    /** Refreshes a group summary after a child went; no summary is kept here, so no rows. */
    public static Cursor updateSummaryNotificationAfterChildRemoved(Context context, Object database, String groupId, boolean dismissed) {
        return null;
    }

    /** Clears a badge count; the stand-in shows no badge. */
    public static void clearBadgeCount(Object database, Context context) {
    }

    /** Marks push as unavailable on this device. */
    public static void setPushUnavailable() {
        OneSignalSdk.Log(LogLevel.DEBUG, "push not available", null);
    }
}
