package com.raldarel.gallery.photomanager;

import com.raldarel.gallery.photomanager.Activityy.MainActivity;

/**
 * What MainActivity does a moment after a result: kind 0 the WhatsApp folder picker returned
 * (open the statuses again); kinds 1, 2, 5 and 6 storage access was given (load the tabs and the
 * database copy); kind 3 access is still missing (check again on the next resume); kind 4 after the
 * settings screen, close the permission dialogs once access is held.
 */
public final class MainDelayedTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MainDelayedTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainActivity a = activity;
        if (a.isFinishing()) {
            return;
        }
        switch (kind) {
            case 0:
                a.openWhatsAppStatus();
                return;
            case 3:
                a.needsPermissionCheck = true;
                return;
            case 4:
                if (a.hasStoragePermission()) {
                    if (a.allowPermissionDialog != null && a.allowPermissionDialog.isShowing()) {
                        a.allowPermissionDialog.dismiss();
                    }
                    if (a.settingPermissionDialog != null && a.settingPermissionDialog.isShowing()) {
                        a.settingPermissionDialog.dismiss();
                    }
                }
                return;
            default:
                if (a.viewPager != null) {
                    a.setupTabs(a.viewPager);
                }
                MainActivity.openCopyDatabaseStep();
        }
    }
}
