/*
 * Runs one of two splash-screen tasks chosen by mode: 0 shows the progress animation, and any
 * other value routes the user onward. Routing opens the update dialog when an update is flagged.
 * Otherwise it runs only while the static isAdShowing flag is false and sets that flag first, so
 * later runs skip navigation. Users without a selected language go to the welcome screen; others
 * go to the main screen if storage access is granted, or else to the permission screen.
 */
package com.raldarel.gallery.photomanager;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.PermisionActivity1;
import com.raldarel.gallery.photomanager.Activityy.SplashActivityNew;
import com.raldarel.gallery.photomanager.Activityy.Welcome_Activity;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

public final class SplashNavigationRunnable implements Runnable {
    public final int mode;

    public final SplashActivityNew activity;

    public SplashNavigationRunnable(SplashActivityNew splashnewacc, int mode) {
        this.mode = mode;
        this.activity = splashnewacc;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                SplashActivityNew.progressAnimation.setVisibility(View.VISIBLE);
                return;
            default:
                // Compared as a string, so only exactly "yes" opens the update dialog; in that
                // case no navigation happens here.
                if (Glob.updatenow.equals("yes")) {
                    RemoteConfigManager.openAppUpdateDialog();
                } else {
                    boolean splashFlag = SplashActivityNew.isLanguageSelected;
                    SplashActivityNew splashActivity = activity;
                    if (!SplashActivityNew.isAdShowing) {
                        // Set before any screen starts, so a second run of this runnable does
                        // nothing.
                        SplashActivityNew.isAdShowing = true;
                        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "SplashAct_intent_Mainact");
                        if (!SplashActivityNew.isLanguageSelected) {
                            // Unlike the two branches below, this branch does not finish the
                            // splash activity.
                            splashActivity.startActivity(new Intent(splashActivity, Welcome_Activity.class).putExtra("first_time_welcome", true));
                        } else {
                            boolean granted = false;
                            // From API level R the all-files access check alone decides; on older
                            // versions both the read and the write storage permissions must be
                            // granted.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                if (Environment.isExternalStorageManager()) {
                                    granted = true;
                                }
                            } else {
                                int readPermission = ColorUtils.checkSelfPermission(splashActivity, "android.permission.READ_EXTERNAL_STORAGE");
                                int writePermission = ColorUtils.checkSelfPermission(splashActivity, "android.permission.WRITE_EXTERNAL_STORAGE");
                                if (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED) {
                                    granted = true;
                                }
                            }
                            if (granted) {
                                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                                splashActivity.finish();
                            } else {
                                splashActivity.startActivity(
                                        new Intent(splashActivity, PermisionActivity1.class).putExtra("fromsplash", true));
                                splashActivity.finish();
                            }
                        }
                    }
                }
                return;
        }
    }
}
