/*
 * Checked-change listener whose action depends on a mode fixed at construction. In mode 0 it
 * stores the switch state in shared preferences under "Vibrate", as "1" when checked and "0"
 * otherwise. Any other mode puts a CheckedClickListener on the button that holds this listener and
 * the new checked state.
 */
package com.raldarel.gallery.photomanager;

import android.widget.CompoundButton;

import com.raldarel.gallery.photomanager.Activityy.SettingActivity;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

public final class VibrateSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Cast to SettingActivity only in mode 0, so in that mode it must be one, or a
     * ClassCastException follows.
     */
    public final Object target;

    public VibrateSwitchListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0:
                SettingActivity settingActivity = (SettingActivity) this.target;
                if (z) {
                    g_SharedPref.setSharedPrefData(settingActivity.activity, "Vibrate", "1");
                    return;
                } else {
                    g_SharedPref.setSharedPrefData(settingActivity.activity, "Vibrate", "0");
                    return;
                }
            default:
                // Each change replaces the button's click listener, so only the latest checked
                // state is kept.
                compoundButton.setOnClickListener(new CheckedClickListener(this, z, 1));
                return;
        }
    }
}
