/*
 * Static wrappers over Context and Activity calls for colors and runtime permissions. Each one
 * passes its arguments straight through, except the rationale check, which first tests the API
 * level.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/** Color lookups and runtime-permission calls that work on every API level the app runs on. */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    /** Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkSelfPermission(Context context, String permission) {
        // Checks against this process's own pid and uid, so the answer is the app's own grant.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        // Below API 23 the short-circuit returns false without calling the activity.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.shouldShowRequestPermissionRationale(permission);
    }
}
