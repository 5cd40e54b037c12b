package com.raldarel.gallery.photomanager;

/*
 * Holds a shared lock object and the current notification handler.
 */
public final class NotificationStateHolder {
    /**
     * Static, so there is one lock object for the whole process rather than one per holder.
     */
    public static final Object LOCK = new Object();
    public com.onesignal.InAppMessageController handler;
}
