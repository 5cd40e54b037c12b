/*
 * Static wrappers around MediaStore, SdkExtensions and WindowInsetsController calls from newer
 * platform levels, grouped so callers reach them through one class.
 */
package com.raldarel.gallery.photomanager;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.view.WindowInsetsController;

import java.util.ArrayList;

public abstract class MediaStoreCompat {
    /**
     * Passing false builds a request asking the user to restore the given items from the trash
     * rather than move them into it.
     */
    public static PendingIntent createTrashRequest(ContentResolver contentResolver, ArrayList arrayList) {
        return MediaStore.createTrashRequest(contentResolver, arrayList, false);
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static PendingIntent createTrashRequestForced(ContentResolver contentResolver, ArrayList arrayList) {
        return MediaStore.createTrashRequest(contentResolver, arrayList, true);
    }

    /**
     * Clears only the light status bars flag, so status bar icons turn light; the navigation bar
     * appearance is left unchanged.
     */
    public static void clearNavigationBarsLight(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
