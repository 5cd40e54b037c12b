/*
 * Handles a button tap on an image editor dialog, choosing the effect from the action type given
 * at construction. Every branch dismisses the dialog. Type 1 also applies the pending control and
 * starts a media transfer, type 2 sets the ad-showing flag, and any other unmatched type clears
 * that flag and finishes the activity.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.ImageEditorActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

public final class DialogButtonListener3 implements View.OnClickListener {
    public final Dialog dialog;
    public final ImageEditorActivity activity;
    public final int actionType;

    public DialogButtonListener3(ImageEditorActivity activity, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // The order of the cases does not affect matching: 0, 1 and 2 go to their own labels, and
        // every other value reaches default.
        switch (actionType) {
            case 2:
                dialog.dismiss();
                AppOpenManagerAds.check_ShowingAd = true;
                break;

            default:
                dialog.dismiss();
                AppOpenManagerAds.check_ShowingAd = false;
                activity.finish();
                break;

            case 1:
                activity.applyControl(ImageEditorActivity.pendingAction);
                new MediaTransferTask(activity, null).execute();
                dialog.dismiss();
                break;

            case 0:
                dialog.dismiss();
                break;
        }
    }
}
