/*
 * Handles clicks in the grid-column dialog on the settings screen; the action code is fixed when
 * the listener is built. Action 0 only dismisses the dialog. Action 1 sets the activity's column
 * count to 3 and dismisses the dialog. Any other action flags both the photo and video grids for a
 * column change, closes the dialog and saves the activity's current column count under
 * "GridColumn".
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.SettingActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

public final class SettingColumnClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int action;
    public final Dialog dialog;

    public SettingColumnClickListener(SettingActivity settingActivity, Dialog shownDialog, int i) {
        this.action = i;
        activity = settingActivity;
        dialog = shownDialog;
    }

    @Override
    public final void onClick(View view) {

        int i = action;
        SettingActivity settingActivity = activity;
        Dialog shownDialog = dialog;
        switch (i) {
            case 0:
                g_DialogDismiss.dismissWithCheck(shownDialog);
                return;
            case 1:
                // This changes only the in-memory count; nothing is saved until a later click with
                // another action.
                settingActivity.gridColumn = 3;
                g_DialogDismiss.dismissWithCheck(shownDialog);
                return;
            default:
                // Both flags are set before the value is saved, so photo and video grids are each
                // marked for a column change.
                Glob.columnchange = true;
                Glob.columnchange_video = true;
                g_DialogDismiss.dismissWithCheck(shownDialog);
                shownDialog.dismiss();
                int columns = settingActivity.gridColumn;
                SettingActivity context = settingActivity.activity;
                // Any count other than 2, 3 or 4 is saved as "5"; for example, both 6 and 0 store
                // "5".
                if (columns == 2) {
                    g_SharedPref.setSharedPrefData(context, "GridColumn", "2");
                    return;
                } else if (columns == 3) {
                    g_SharedPref.setSharedPrefData(context, "GridColumn", "3");
                    return;
                } else if (columns == 4) {
                    g_SharedPref.setSharedPrefData(context, "GridColumn", "4");
                    return;
                } else {
                    g_SharedPref.setSharedPrefData(context, "GridColumn", "5");
                    return;
                }
        }
    }
}
