/*
 * Unlike Play Core, the manager never asks the Play Store: it reports the installed version with
 * no update available, never starts an update flow and never calls a registered listener.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Core's AppUpdateManagerFactory: makes a manager that reports the installed
 * version as the newest, so no update is ever available.
 */
public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new LocalAppUpdateManager(context.getApplicationContext());
    }

    /** The manager: answers from the installed package's own version. */
    private static final class LocalAppUpdateManager implements AppUpdateManager {
        private final Context context;
        private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

        LocalAppUpdateManager(Context context) {
            this.context = context;
        }

        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            int versionCode = 0;
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionCode = (int) info.getLongVersionCode();
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            return Tasks.forResult(new AppUpdateInfo(context.getPackageName(), versionCode));
        }

        @Override
        public synchronized void registerListener(InstallStateUpdatedListener listener) {
            listeners.add(listener);
        }

        @Override
        public synchronized void unregisterListener(InstallStateUpdatedListener listener) {
            listeners.remove(listener);
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
            return false;
        }

        @Override
        public Task<Void> completeUpdate() {
            return Tasks.forException(new IllegalStateException("No downloaded update to install"));
        }
    }
}
