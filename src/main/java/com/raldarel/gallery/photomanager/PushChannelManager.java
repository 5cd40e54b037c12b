package com.raldarel.gallery.photomanager;

/** The push channel's user state; isSubscribed tells whether the device is subscribed to push. */
public final class PushChannelManager extends ChannelManager {
    /**
     * Static: one value for the whole process, shared by every instance.
     */
    public static boolean isSubscribed;
}
