package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Storage helper of the duplicate finder's image loader: where its cached thumbnails go. */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * The app's cache folder: with preferExternal the one on shared storage when it is mounted,
     * else the internal one.
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File external = context.getExternalCacheDir();
            // When the external folder is missing and cannot be made, this falls through to the
            // internal cache.
            if (external != null && (external.exists() || external.mkdirs())) {
                return external;
            }
        }
        // Also reached when preferExternal is false or shared storage is not mounted.
        return context.getCacheDir();
    }
}
