/*
 * Turns an app component, named by its class, on or off through the package manager. Any exception
 * from building the component name or applying the setting is caught and not rethrown, so callers
 * never see a failure.
 */
package com.raldarel.gallery.photomanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public abstract class PackageManagerHelper {
    static {
        // The class tag is registered once, when the class is first loaded.
        WorkLogger.tagWithPrefix("PackageManagerHelper");
    }

    public static void setComponentEnabled(Context context, Class cls, boolean z) {
        try {
            // 1 = enabled, 2 = disabled; flag 1 keeps the app from being killed
            int i = 1;
            if (!z) {
                i = 2;
            }
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), i, PackageManager.DONT_KILL_APP);
            WorkLogger.get().getClass();
        } catch (Exception unused) {
            WorkLogger.get().getClass();
        }
    }
}
