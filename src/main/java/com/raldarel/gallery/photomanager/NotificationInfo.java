package com.raldarel.gallery.photomanager;

/**
 * The notification part of a push message: its title and body.
 */
public final class NotificationInfo {
    public final String title;
    public final String body;

    public NotificationInfo(NotificationBundle params) {
        // Each field is null when the message lacks its key.
        this.title = params.bundle.getString("gcm.n.title");
        this.body = params.bundle.getString("gcm.n.body");
    }
}
