package com.onesignal;

import android.content.Context;
import com.raldarel.gallery.photomanager.MessageSink;

/**
 * Stand-in for the OneSignal location controller (its R8 name). No location provider is used, so
 * a request is answered at once with no location.
 */
public class OooOo00 {
    public static void OooO0Oo(Context context, boolean prompt, boolean fallbackToSettings, MessageSink handler) {
        handler.onMessage(null);
    }
}
