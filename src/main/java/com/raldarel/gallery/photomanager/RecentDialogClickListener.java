package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.RecentActivity;
import com.raldarel.gallery.photomanager.Activityy.pinlockfolder.SetLockSuperPinActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

/**
 * Buttons of the recent screen's selection dialogs (MultiChoiceActionHandler kind 3): 0, 3 and 4
 * close, 1 deletes the chosen photos (ImageMoveTask delete), 2 opens the PIN setup before the
 * first hide, 5 hides the chosen photos in the private folder (ImageMoveTask).
 */
public final class RecentDialogClickListener implements View.OnClickListener {

    public final MultiChoiceActionHandler host;
    public final Dialog dialog;
    public final int kind;

    public RecentDialogClickListener(MultiChoiceActionHandler host, Dialog dialog, int kind) {
        this.host = host;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only a host whose target is a MediaLoaderTask over a RecentActivity works here; any
        // other target throws ClassCastException.
        RecentActivity activity = (RecentActivity) ((MediaLoaderTask) this.host.target).target;
        switch (this.kind) {
            case 1:
                g_DialogDismiss.dismissWithCheck(this.dialog);
                // The task deletes what is listed here, the current selection.
                RecentActivity.recentItems.clear();
                RecentActivity.recentItems.addAll(activity.adapter.selectedMedia);
                // The null second argument selects the delete task, which deletes the items listed
                // in recentItems.
                new ImageMoveTask(activity, (Object) null).execute();
                return;
            case 2:
                this.dialog.dismiss();
                // The flag is cleared before the PIN screen opens, so the app-open ad may show
                // again.
                AppOpenManagerAds.check_ShowingAd = false;
                activity.startActivity(new Intent(activity, SetLockSuperPinActivity.class));
                return;
            case 5:
                g_DialogDismiss.dismissWithCheck(this.dialog);
                // The one-argument task hides the chosen photos in the private folder.
                new ImageMoveTask(activity).execute();
                return;
            default:
                g_DialogDismiss.dismissWithCheck(this.dialog);
                return;
        }
    }
}
