/*
 * Listens for install-state updates from the in-app update flow and reacts to a single status,
 * passing it to the main activity it was built with.
 */
package com.raldarel.gallery.photomanager;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;

/** Offers the restart once a flexible in-app update has finished downloading. */
public final class UpdateInstallListener implements InstallStateUpdatedListener {
    /** InstallStatus.DOWNLOADED. */
    public static final int DOWNLOADED = 11;
    public final MainActivity activity;

    public UpdateInstallListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // Every other status is ignored; each DOWNLOADED report calls showUpdateSnackbar again.
        if (state.installStatus() == DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
