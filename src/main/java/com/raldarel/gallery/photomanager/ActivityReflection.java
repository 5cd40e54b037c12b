package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Hidden framework members used to stop an activity that is being recreated: the activity's
 * main thread and token fields and ActivityThread's stop method (with and without a reason).
 * Each is null when this platform does not have it.
 */
public final class ActivityReflection {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Lookups swallow every Throwable, so a member this platform lacks leaves its field null
     * instead of failing class initialisation.
     */
    public static final Field ownerRefField = field("mMainThread");
    public static final Field currentRefField = field("mToken");
    /**
     * Both stop signatures are looked up; either may be null, so a caller must check before
     * invoking.
     */
    public static final Method reasonMethod = stopMethod(IBinder.class, boolean.class, String.class);
    public static final Method fallbackMethod = stopMethod(IBinder.class, boolean.class);

    private ActivityReflection() {
    }

    private static Field field(String name) {
        try {
            Field f = Activity.class.getDeclaredField(name);
            // Needed because these members are not public.
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method stopMethod(Class<?>... parameterTypes) {
        try {
            Method m = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }
}
