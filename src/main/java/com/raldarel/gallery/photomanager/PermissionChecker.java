package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

/**
 * The storage permission questions the players and the open-with screen ask: whether each
 * permission is held, and whether the system would still show its rationale (false after the
 * user declined for good).
 */
public final class PermissionChecker {
    private static final String MANAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    private static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String MEDIA = "android.permission.READ_MEDIA_IMAGES";

    private PermissionChecker() {
    }

    /**
     * False after the user declined for good, and also before the permission has ever been
     * requested.
     */
    public static boolean shouldShowManageStorageRationale(Activity activity) {
        return activity.shouldShowRequestPermissionRationale(MANAGE);
    }

    public static boolean shouldShowStorageRationale(Activity activity) {
        return activity.shouldShowRequestPermissionRationale(MANAGE);
    }

    public static boolean shouldShowWriteRationale(Activity activity) {
        return activity.shouldShowRequestPermissionRationale(WRITE);
    }

    public static boolean shouldShowReadRationale(Activity activity) {
        return activity.shouldShowRequestPermissionRationale(READ);
    }

    public static boolean shouldShowMediaRationale(Activity activity) {
        return activity.shouldShowRequestPermissionRationale(MEDIA);
    }

    /** From Android 11 whether the app may manage all files; before that the storage permissions decide. */
    public static boolean hasAllFilesAccess(Context context) {
        // Environment.isExternalStorageManager exists only from Android 11 (R), so this version
        // check must stay in front of the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        // Before Android 11, both read and write must be granted. Losing either one reports no
        // access.
        return hasReadStoragePermission(context) && hasWriteStoragePermission(context);
    }

    public static boolean hasReadStoragePermission(Context context) {
        // True only when the permission is granted right now; a grant can be withdrawn later in
        // the system settings.
        return context.checkSelfPermission(READ) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasWriteStoragePermission(Context context) {
        return context.checkSelfPermission(WRITE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasMediaPermission(Context context) {
        return context.checkSelfPermission(MEDIA) == PackageManager.PERMISSION_GRANTED;
    }
}
