/*
 * Static wrappers over Context calls for device-protected storage: creating a device-protected
 * context, getting the app data directory, and checking whether a context uses device-protected
 * storage.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;

import java.io.File;

public abstract class DeviceStorageUtils {
    public static Context createDeviceProtectedContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }

    public static File getDataDirectory(Context context) {
        return context.getDataDir();
    }

    public static boolean isDeviceProtected(Context context) {
        return context.isDeviceProtectedStorage();
    }
}
