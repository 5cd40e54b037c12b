package com.onesignal;

import android.app.Activity;
import com.raldarel.gallery.photomanager.ActivityHolder;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the OneSignal activity lifecycle handler (its R8 name): OooO0O0 is the activity in
 * front; OooO0o and OooO0o0 hold the keyboard-wait listeners by key.
 */
public class OooO00o implements ActivityHolder {
    public static final ConcurrentHashMap<String, Object> OooO0o = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Object> OooO0o0 = new ConcurrentHashMap<>();
    public Activity OooO0O0;
}
