package com.onesignal;

import android.app.Activity;
import com.raldarel.gallery.photomanager.ActivityHolder;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the OneSignal activity lifecycle handler: curActivity is the activity in front;
 * OooO0o and OooO0o0 (R8 names) hold the keyboard-wait listeners by key.
 */
public class ActivityLifecycleHandler implements ActivityHolder {
    public static final ConcurrentHashMap<String, Object> OooO0o = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Object> OooO0o0 = new ConcurrentHashMap<>();
    public Activity curActivity;
}
