package com.raldarel.gallery.photomanager;

import org.json.JSONObject;

/**
 * A received push notification: its payload and the Android notification id it is shown under
 * (0 until one is given).
 */
public final class PushNotification {
    public final JSONObject payload;
    /**
     * Printed as androidNotificationId by toString.
     */
    public int notificationId;

    public PushNotification(JSONObject payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "PushNotification{androidNotificationId=" + notificationId + ", payload=" + payload + '}';
    }
}
