package com.raldarel.gallery.photomanager;

/**
 * Callback for a failed notification-opened request: it only logs the HTTP code, the body and the
 * error, and does not retry.
 */
public final class NotificationOpenFailureHandler extends com.onesignal.OooO0OO {
    @Override
    public final void OooOooo(int httpResponse, String json, Throwable t) {
        com.onesignal.o0Oo0oo.OooOoo0(httpResponse, "sending Notification Opened Failed", json, t);
    }
}
