/*
 * Closes a dialog only while it is showing and its host activity is neither finishing nor
 * destroyed, ignoring any exception from the dismiss. After a dismiss that does not throw, it also
 * clears the shared ad-showing flag.
 */
package com.raldarel.gallery.photomanager.utilsClasses;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

public class g_DialogDismiss {

    public  static void dismissWithCheck(Dialog dialog) {
        if (dialog!= null && dialog.isShowing()) {
            // Unwraps the dialog's context one level to reach its base context; when that is not
            // an Activity, the dialog is dismissed without the lifecycle check.
            Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                    dismissWithTryCatch(dialog);
                }
            } else {
                dismissWithTryCatch(dialog);
            }
        }
    }
    public static void dismissWithTryCatch(Dialog dialog) {
        try {
            dialog.dismiss();
            // Reached only when dismiss did not throw, so a failed dismiss leaves the ad flag as
            // it was.
            AppOpenManagerAds.check_ShowingAd = false;
        } catch (final IllegalArgumentException e) {
            // Do nothing.
        } catch (final Exception e) {
            // Do nothing.
        }
    }
}
