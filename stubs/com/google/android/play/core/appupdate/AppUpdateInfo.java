package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Stand-in for Play Core's AppUpdateInfo. There is no store to ask, so the info always says that
 * no update is available for the installed version.
 */
public class AppUpdateInfo {
    private final String packageName;
    private final int availableVersionCode;

    AppUpdateInfo(String packageName, int installedVersionCode) {
        this.packageName = packageName;
        this.availableVersionCode = installedVersionCode;
    }

    public String packageName() {
        return packageName;
    }

    public int availableVersionCode() {
        return availableVersionCode;
    }

    public int updateAvailability() {
        return UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    public int installStatus() {
        return InstallStatus.UNKNOWN;
    }

    /** No update type is allowed while no update is available. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
