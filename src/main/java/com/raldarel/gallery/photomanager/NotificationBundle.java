package com.raldarel.gallery.photomanager;

import android.os.Bundle;

/**
 * The extras of a push message, read as notification fields.
 */
public final class NotificationBundle {
    public final Bundle bundle;

    public NotificationBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /** Whether the message asks for a notification to be shown (its "gcm.n.e" flag is "1"). */
    public static boolean isNotification(Bundle bundle) {
        // Either key may carry the flag; only the exact string "1" counts, and a missing key gives
        // false.
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.notification.e"));
    }
}
