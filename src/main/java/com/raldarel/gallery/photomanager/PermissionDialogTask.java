package com.raldarel.gallery.photomanager;

import com.raldarel.gallery.photomanager.Activityy.MainActivity;

/**
 * Run after a refused storage request on the main screen (kind 2): while the system may still ask
 * again the allow dialog shows, otherwise the dialog that leads to the app's settings.
 */
public final class PermissionDialogTask implements Runnable {
    public final MainActivity activity;
    public final boolean canAskAgain;
    public final int kind;

    public PermissionDialogTask(MainActivity activity, boolean canAskAgain, int kind) {
        this.activity = activity;
        this.canAskAgain = canAskAgain;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Skipped when the screen is closing, because a dialog needs a live activity window to
        // show in.
        if (activity.isFinishing()) {
            return;
        }
        if (canAskAgain) {
            activity.showAllowPermissionDialog();
        } else if (activity.settingPermissionDialog == null || !activity.settingPermissionDialog.isShowing()) {
            activity.showSettingPermissionDialog();
        }
    }
}
