/*
 * Dismiss callback whose behaviour is picked by an integer action code, with an optional target
 * object, both given at construction. For most codes it only sets the shared static
 * AppOpenManagerAds.check_ShowingAd flag to false. Code 10 instead treats the target as a
 * MainActivity, closes its permission dialog and shows a toast. The listener keeps no other state
 * and never reads the dialog argument.
 */
package com.raldarel.gallery.photomanager;

import android.content.DialogInterface;

import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    /**
     * Chooses the branch in onDismiss; codes 0 to 28 have their own cases, and any other value
     * goes to default, which also clears the flag.
     */
    public final int actionType;
    /**
     * Read only by action 10, where it must be a MainActivity or the cast throws
     * ClassCastException.
     */
    public final Object target;

    public DialogDismissListener2(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Every branch except 7, 10 and 15 sets AppOpenManagerAds.check_ShowingAd to false; case 8
        // does it with break instead of return, with the same effect.
        switch (actionType) {
            case 0:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 1:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 2:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 3:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 4:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 5:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 6:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            // Action 7 leaves the flag unchanged; break ends the switch and so the method.
            case 7:
                break;
            case 8:
                AppOpenManagerAds.check_ShowingAd = false;
                break;
            case 9:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            // Action 10 dismisses the activity's wppPermissionDialog and then shows the
            // no-permissions toast; it does not touch the ad flag.
            case 10: {
                MainActivity activity = (MainActivity) target;
                activity.wppPermissionDialog.dismiss();
                Glob.showtoast(activity, activity.getResources().getString(R.string.toast_no_permissions));
                return;
            }
            case 11:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 12:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 13:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 14:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            // Action 16 clears the flag and falls into 15; action 15 on its own just returns with
            // the flag unchanged.
            case 16:
                AppOpenManagerAds.check_ShowingAd = false;
                // falls through
            case 15:
                return;
            case 17:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 18:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 19:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 20:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 21:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 22:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 23:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 24:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 25:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 26:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 27:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 28:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            default:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
        }
    }
}
