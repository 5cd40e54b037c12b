/*
 * Carries one push notification through generation: the context, the raw JSON payload, the parsed
 * PushNotification and the display flags. The JSON constructor parses the payload and passes the
 * result through setNotification. That method keeps an id the notification already has, carries
 * over the current notification's id, or draws a random one.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;

import java.security.SecureRandom;

import org.json.JSONObject;

public final class NotificationGenerationJob {
    public Context context;

    public Long shownTimeStamp;

    public boolean isNotificationToDisplay;

    public boolean isRestoring;

    public PushNotification notification;

    public JSONObject jsonPayload;

    public NotificationGenerationJob(Context context) {
        this.context = context;
    }

    /**
     * Throws NullPointerException when no notification has been set, as after the one-argument
     * constructor.
     */
    public final Integer getNotificationId() {
        return this.notification.notificationId;
    }

    /**
     * An id of 0 counts as unset, and a nonzero id on the new notification is kept. If the current
     * id is 42, a new notification with 0 gets 42. With no current id it gets a SecureRandom int,
     * which may be negative.
     */
    public final void setNotification(PushNotification newNotification) {
        boolean hasExistingId = newNotification.notificationId != 0 ? true : false;
        if (!hasExistingId) {
            PushNotification currentNotification = this.notification;
            if (currentNotification != null) {
                boolean currentHasId = currentNotification.notificationId != 0 ? true : false;
                if (currentHasId) {
                    newNotification.notificationId = currentNotification.notificationId;
                    this.notification = newNotification;
                    return;
                }
            }
            newNotification.notificationId = new SecureRandom().nextInt();
        }
        this.notification = newNotification;
    }

    @Override
    public final String toString() {
        // The overridden and org fields are always printed as null.
        StringBuilder sb = new StringBuilder("OSNotificationGenerationJob{jsonPayload=");
        sb.append(this.jsonPayload);
        sb.append(", isRestoring=");
        sb.append(this.isRestoring);
        sb.append(", isNotificationToDisplay=");
        sb.append(this.isNotificationToDisplay);
        sb.append(", shownTimeStamp=");
        sb.append(this.shownTimeStamp);
        sb.append(", overriddenBodyFromExtender=");
        sb.append((Object) null);
        sb.append(", overriddenTitleFromExtender=");
        sb.append((Object) null);
        sb.append(", overriddenSound=");
        sb.append((Object) null);
        sb.append(", overriddenFlags=");
        sb.append((Object) null);
        sb.append(", orgFlags=");
        sb.append((Object) null);
        sb.append(", orgSound=");
        sb.append((Object) null);
        sb.append(", notification=");
        sb.append(this.notification);
        sb.append("}");
        return sb.toString();
    }

    public NotificationGenerationJob(Context context, JSONObject jsonObject) {
        PushNotification notification = new PushNotification(jsonObject);
        this.context = context;
        this.jsonPayload = jsonObject;
        // context and jsonPayload are set first, and this.notification is still null here, so a
        // payload without an id gets a random one.
        setNotification(notification);
    }
}
