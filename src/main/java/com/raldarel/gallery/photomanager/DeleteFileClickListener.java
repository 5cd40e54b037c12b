/*
 * Handles clicks on a dialog button chosen by the type given at construction. Type 0 only
 * dismisses the dialog. Any other type deletes the file the owning activity is showing, passes it
 * to g_AppUtils.refreshMediaStore, dismisses the dialog and calls the activity's onBackPressed.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.view.View;

import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

public final class DeleteFileClickListener implements View.OnClickListener {
    public final OpenWithClickListener activityHolder;
    public final Dialog dialog;
    public final int type;

    public DeleteFileClickListener(OpenWithClickListener activityHolder, Dialog dialog, int t) {
        this.type = t;
        this.activityHolder = activityHolder;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                g_DialogDismiss.dismissWithCheck(dialog);
                break;

            default:
                // Refresh runs only when the file existed and delete returned true; the dialog is
                // still dismissed and the activity still backed out when deletion fails.
                if (activityHolder.activity.currentFile.exists() && activityHolder.activity.currentFile.delete()) {
                    g_AppUtils.refreshMediaStore(activityHolder.activity, activityHolder.activity.currentFile);
                }
                g_DialogDismiss.dismissWithCheck(dialog);
                activityHolder.activity.onBackPressed();

        }

    }
}
