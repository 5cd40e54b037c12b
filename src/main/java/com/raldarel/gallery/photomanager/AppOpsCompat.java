/*
 * Static pass-throughs to Context.getSystemService and AppOpsManager, each returning the platform
 * result unchanged.
 */
package com.raldarel.gallery.photomanager;

import android.app.AppOpsManager;
import android.content.Context;

public abstract class AppOpsCompat {

    public static <T> T getService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    /**
     * Returns the app-op mode from noteProxyOp, which throws SecurityException when the op is
     * rejected; proxyOpNoThrow reports that case as a mode value instead.
     */
    public static int proxyOp(AppOpsManager appOpsManager, String op, String packageName) {
        return appOpsManager.noteProxyOp(op, packageName);
    }

    public static int proxyOpNoThrow(AppOpsManager appOpsManager, String op, String packageName) {
        return appOpsManager.noteProxyOpNoThrow(op, packageName);
    }

    /**
     * Returns null when the permission has no matching app op.
     */
    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }
}
