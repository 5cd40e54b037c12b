package com.raldarel.gallery.photomanager;

import android.content.Context;

/**
 * Registers the device for push with a sender id and reports the result.
 */
public interface PushRegistrar {
    void register(Context context, String senderId, LoggerImpl listener);
}
