/*
 * Holds the settings screen's root layout together with its back button, recycle-bin row, vibrate
 * switch and version text, all of which the constructor receives ready-made.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

/** The views of the settings screen (activity_setting) that SettingActivity works with. */
public final class SettingBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView backButton;
    public final RelativeLayout binLayout;
    public final Switch switchVibrate;
    public final TextView versionText;

    public SettingBinding(LinearLayout rootLayout, ImageView backButton, RelativeLayout binLayout, Switch switchVibrate, TextView versionText) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.binLayout = binLayout;
        this.switchVibrate = switchVibrate;
        this.versionText = versionText;
    }

    @Override
    public View getRoot() {
        // getRoot hands back the layout given as rootLayout, the view to set as the screen's
        // content.
        return this.rootLayout;
    }
}
