/*
 * Handles a click on one of a dialog's buttons, choosing what to do from the action code given at
 * construction. Action 0 only dismisses the dialog. Any other action deletes the file the holder's
 * activity is currently showing, if that file still exists. It then dismisses the dialog and sends
 * the activity back, so the screen closes after a delete attempt.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.OpenwithIntentActivity;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

public final class DialogClickListener5 implements View.OnClickListener {

    public final int action;
    public final OpenWithClickListener holder;
    public final Dialog dialog;

    public DialogClickListener5(OpenWithClickListener holder, Dialog dialog, int action) {
        this.action = action;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                g_DialogDismiss.dismissWithCheck(dialog);
                return;
            default:
                OpenWithClickListener openWithClickListener = this.holder;
                // Existence is checked first, so a file already removed elsewhere skips straight
                // to dismissal and back navigation.
                boolean exists = openWithClickListener.activity.currentFile.exists();
                OpenwithIntentActivity openwithIntentActivity = openWithClickListener.activity;
                if (exists) {
                    if (openwithIntentActivity.currentFile.delete()) {
                        // The media store is refreshed only when delete returns true, so a failed
                        // delete leaves the index as it was.
                        g_AppUtils.refreshMediaStore(openwithIntentActivity, openwithIntentActivity.currentFile);
                    }
                }
                g_DialogDismiss.dismissWithCheck(dialog);
                // Back navigation runs whether or not the delete succeeded.
                openwithIntentActivity.onBackPressed();
                return;
        }
    }
}
