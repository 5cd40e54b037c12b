/*
 * Handles clicks on the settings screen, with the action code given at construction choosing the
 * effect. Code 0 clears Glob.isfeedback and dismisses the activity's dialog. Code 1 goes back. Any
 * other value opens RecyclerBinActivity and logs an analytics event.
 */
package com.raldarel.gallery.photomanager;

import android.content.Intent;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.RecyclerBinActivity;
import com.raldarel.gallery.photomanager.Activityy.SettingActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity activity;

    public ActivityClickListener(SettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Glob.isfeedback = false;
                this.activity.dialog.dismiss();
                return;
            case 1:
                SettingActivity settingActivity = this.activity;
                settingActivity.onBackPressed();
                return;
            // Every code other than 0 and 1 ends up here, so a new action needs its own case above
            // this default.
            default:
                final SettingActivity settingActivity2 = this.activity;
                settingActivity2.startActivity(new Intent(settingActivity2, RecyclerBinActivity.class));
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "setting_act_bin_intent");
                return;
        }
    }
}
