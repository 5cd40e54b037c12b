package com.onesignal;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Stand-in for the OneSignal in-app message web view manager (its R8 name): OooO0O0 is the web
 * view the message html loads into; OooO0Oo(manager, activity) makes the web view for it.
 */
public class o00000O0 {
    public WebView OooO0O0;

    public static void OooO0Oo(o00000O0 manager, Activity activity) {
        if (manager.OooO0O0 == null) {
            manager.OooO0O0 = new WebView(activity);
        }
    }
}
