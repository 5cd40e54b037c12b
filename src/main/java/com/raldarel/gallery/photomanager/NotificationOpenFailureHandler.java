/*
 * Forwards a failed notification-opened request's status, body and error to OneSignal's HTTP error
 * logger.
 */
package com.raldarel.gallery.photomanager;

public final class NotificationOpenFailureHandler extends com.onesignal.OneSignalRestClient {
    @Override
    public final void onFailure(int httpResponse, String json, Throwable t) {
        com.onesignal.OneSignalSdk.logHttpError(httpResponse, "sending Notification Opened Failed", json, t);
    }
}
