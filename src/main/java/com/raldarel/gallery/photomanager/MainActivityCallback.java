package com.raldarel.gallery.photomanager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;

/**
 * Kind 0: the update check at start, which starts a flexible update when one is available.
 * Kind 1: the check on resume, which offers the restart when an update is downloaded.
 * Kind 2: the result of the settings screen opened through MainActivity.permissionLauncher, handed
 * on as the 1001 result.
 */
public final class MainActivityCallback implements OnSuccessListener<Object>, ResultCallback2 {
    /** UpdateAvailability.UPDATE_AVAILABLE. */
    public static final int UPDATE_AVAILABLE = 2;
    /** AppUpdateType.FLEXIBLE. */
    public static final int FLEXIBLE = 0;
    public final MainActivity activity;
    public final int kind;

    public MainActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        AppUpdateInfo info = (AppUpdateInfo) result;
        if (kind == 0) {
            // Only a flexible update is started; when flexible isn't allowed, nothing happens.
            if (info.updateAvailability() == UPDATE_AVAILABLE && info.isUpdateTypeAllowed(FLEXIBLE)) {
                try {
                    // A failure to start the update flow is printed and the app carries on without
                    // updating.
                    activity.appUpdateManager.startUpdateFlowForResult(info, FLEXIBLE, activity, activity.REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (info.installStatus() == UpdateInstallListener.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }

    @Override
    public void onResult(Object obj) {
        ActivityResultData result = (ActivityResultData) obj;
        // Always reported as request 1001, whatever the kind; the settings launch in
        // MainClickListener kind 13 expects its result under that code.
        activity.onActivityResult(1001, result.resultCode, result.data);
    }
}
