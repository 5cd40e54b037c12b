/*
 * Handles a click on one option of a grid-column picker dialog. Each instance stands for one
 * option, given by mode. A click stores the chosen column count on the SettingActivity and
 * recolors the dialog: the chosen option's icon and label get the theme color, and the other three
 * get defaultColor, so only one option looks selected after each click. Every click also sets the
 * activity's backAdPending flag.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.SettingActivity;

public final class ColumnChoiceListener implements View.OnClickListener {

    /**
     * The dialog's icons and labels, all of which are recolored on each click.
     */
    public final GridColumnDialogBinding dialogBinding;
    /**
     * The color given to the three options that were not chosen.
     */
    public final int defaultColor;
    public final SettingActivity settingActivity;

    /**
     * mode picks the option: 0 gives 2 columns, 1 gives 3, 2 gives 4, and any other value gives 5.
     */
    public ColumnChoiceListener(SettingActivity settingActivity, GridColumnDialogBinding dialogBinding, int defaultColor, int mode) {
        this.mode = mode;
        this.settingActivity = settingActivity;
        this.dialogBinding = dialogBinding;
        this.defaultColor = defaultColor;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        GridColumnDialogBinding holder = this.dialogBinding;
        int color = this.defaultColor;
        SettingActivity settingActivity = this.settingActivity;

        // For modes 0 to 2 the column count is mode + 2. The default branch takes every other
        // value, so both mode 3 and mode -1 give 5 columns.
        switch (mode) {
            case 0:
                settingActivity.gridColumn = 2;
                // The theme color is read from resources each time it is used. It is not cached.
                holder.twoColumnIcon.setColorFilter(settingActivity.getResources().getColor(R.color.theme_clor));
                holder.threeColumnIcon.setColorFilter(color);
                holder.fourColumnIcon.setColorFilter(color);
                holder.fiveColumnIcon.setColorFilter(color);
                holder.twoColumnText.setTextColor(settingActivity.getResources().getColor(R.color.theme_clor));
                holder.threeColumnText.setTextColor(color);
                holder.fourColumnText.setTextColor(color);
                ((TextView) holder.fiveColumnText).setTextColor(color);
                // This is set in every branch, so any click marks backAdPending, even when the
                // column count does not change.
                settingActivity.backAdPending = true;
                break;
            case 1:
                settingActivity.gridColumn = 3;
                holder.twoColumnIcon.setColorFilter(color);
                holder.threeColumnIcon.setColorFilter(settingActivity.getResources().getColor(R.color.theme_clor));
                holder.fourColumnIcon.setColorFilter(color);
                holder.fiveColumnIcon.setColorFilter(color);
                holder.twoColumnText.setTextColor(color);
                holder.threeColumnText.setTextColor(settingActivity.getResources().getColor(R.color.theme_clor));
                holder.fourColumnText.setTextColor(color);
                ((TextView) holder.fiveColumnText).setTextColor(color);
                settingActivity.backAdPending = true;
                break;
            case 2:
                settingActivity.gridColumn = 4;
                holder.twoColumnIcon.setColorFilter(color);
                holder.threeColumnIcon.setColorFilter(color);
                holder.fourColumnIcon.setColorFilter(settingActivity.getResources().getColor(R.color.theme_clor));
                holder.fiveColumnIcon.setColorFilter(color);
                holder.twoColumnText.setTextColor(color);
                holder.threeColumnText.setTextColor(color);
                holder.fourColumnText.setTextColor(settingActivity.getResources().getColor(R.color.theme_clor));
                ((TextView) holder.fiveColumnText).setTextColor(color);
                settingActivity.backAdPending = true;
                break;
            default:
                settingActivity.gridColumn = 5;
                holder.twoColumnIcon.setColorFilter(color);
                holder.threeColumnIcon.setColorFilter(color);
                holder.fourColumnIcon.setColorFilter(color);
                holder.fiveColumnIcon.setColorFilter(settingActivity.getResources().getColor(R.color.theme_clor));
                holder.twoColumnText.setTextColor(color);
                holder.threeColumnText.setTextColor(color);
                holder.fourColumnText.setTextColor(color);
                ((TextView) holder.fiveColumnText).setTextColor(settingActivity.getResources().getColor(R.color.theme_clor));
                settingActivity.backAdPending = true;
                break;
        }
    }

    /**
     * Fixed when the listener is built; the constructor describes which value maps to which column
     * count.
     */
    public final int mode;
}
