package com.onesignal;

import android.content.Context;
import com.raldarel.gallery.photomanager.MessageSink;

/**
 * Stand-in for the OneSignal location controller. No location provider is used, so
 * a request is answered at once with no location.
 */
public class LocationController {
    public static void getLocation(Context context, boolean prompt, boolean fallbackToSettings, MessageSink handler) {
        handler.onMessage(null);
    }
}
