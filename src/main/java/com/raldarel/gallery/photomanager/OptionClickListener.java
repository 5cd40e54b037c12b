/*
 * Each click flips one feedback reason row between selected and unselected styling. It then
 * reports that row's label and new state to Feddback_Activity.updateSelectedOptions. The view's
 * selected flag is the only state read, so the listener holds nothing between clicks and the
 * activity keeps the running selection.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.Feddback_Activity;

/**
 * Handles clicks for all six feedback option rows. optionIndex chooses the row: 0 is linFirst, 1
 * linSecond, 2 linThird, 3 linFour, 4 linFive, and any other value linSix.
 */
public final class OptionClickListener implements View.OnClickListener {
    /**
     * Set from the constructor's third argument and read on every click.
     */
    public final int optionIndex;

    public final Feddback_Activity activity;
    /**
     * Text color used when a row is deselected; the selected color is always the white color
     * resource.
     */
    public final int unselectedColor;


    /**
     * The parameter order differs from the field order: i is the unselected color and i2 is the
     * row index. Swapping them at a call site styles and reports the wrong row.
     */
    public OptionClickListener(Feddback_Activity feddback_activity, int i, int i2) {
        this.optionIndex = i2;
        this.activity = feddback_activity;
        this.unselectedColor = i;
    }

    /**
     * This runs as a View.OnClickListener on the UI thread, so the restyling and the report both
     * finish before the next click is handled.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Feddback_Activity feddback_activity = this.activity;
        int i = this.unselectedColor;
        // Every branch follows the same steps, toggle, restyle, then report, and differs only in
        // the views and label it uses.
        switch (this.optionIndex) {
            case 0:
                int i2 = Feddback_Activity.defaultStar;
                NullChecks.checkNotNullParameter(feddback_activity, "this$0");
                // A selected row is cleared and given the unselected color and the
                // bg_view_feedback background. Otherwise its text turns white and bg_btn_square is
                // applied.
                if (feddback_activity.getBinding().linFirst.isSelected()) {
                    feddback_activity.getBinding().linFirst.setSelected(false);
                    feddback_activity.getBinding().txtFirst.setTextColor(i);
                    feddback_activity.getBinding().linFirst.setBackgroundResource(R.drawable.bg_view_feedback);
                } else {
                    feddback_activity.getBinding().txtFirst.setTextColor(feddback_activity.getResources().getColor(R.color.white));
                    feddback_activity.getBinding().linFirst.setBackgroundResource(R.drawable.bg_btn_square);
                    // The selected flag is set last in this branch; the next click reads it to
                    // decide which way to toggle.
                    feddback_activity.getBinding().linFirst.setSelected(true);
                }
                // The label is localized resource text, so the reported value depends on the
                // device language. Code that matches it later must read the same resource.
                String string1 = feddback_activity.getString(R.string.lbl_edit_photo);
                NullChecks.checkNotNullExpressionValue(string1, "getString(R.string.lbl_edit_photo)");
                // isSelected is read after the toggle, so this reports the new state: clicking an
                // unselected row reports true, and a second click reports false.
                feddback_activity.updateSelectedOptions(string1, feddback_activity.getBinding().linFirst.isSelected());
                return;
            case 1:
                int i3 = Feddback_Activity.defaultStar;
                NullChecks.checkNotNullParameter(feddback_activity, "this$0");
                // The same toggle for the second row, which reports lbl_secure_vault.
                if (feddback_activity.getBinding().linSecond.isSelected()) {
                    feddback_activity.getBinding().linSecond.setSelected(false);
                    feddback_activity.getBinding().txtSecond.setTextColor(i);
                    feddback_activity.getBinding().linSecond.setBackgroundResource(R.drawable.bg_view_feedback);
                } else {
                    feddback_activity.getBinding().txtSecond.setTextColor(feddback_activity.getResources().getColor(R.color.white));
                    feddback_activity.getBinding().linSecond.setBackgroundResource(R.drawable.bg_btn_square);
                    feddback_activity.getBinding().linSecond.setSelected(true);
                }
                String string2 = feddback_activity.getString(R.string.lbl_secure_vault);
                NullChecks.checkNotNullExpressionValue(string2, "getString(R.string.lbl_secure_vault)");
                feddback_activity.updateSelectedOptions(string2, feddback_activity.getBinding().linSecond.isSelected());
                return;
            case 2:
                int i4 = Feddback_Activity.defaultStar;
                NullChecks.checkNotNullParameter(feddback_activity, "this$0");
                if (feddback_activity.getBinding().linThird.isSelected()) {
                    feddback_activity.getBinding().linThird.setSelected(false);
                    feddback_activity.getBinding().txtThird.setTextColor(i);
                    feddback_activity.getBinding().linThird.setBackgroundResource(R.drawable.bg_view_feedback);
                } else {
                    feddback_activity.getBinding().txtThird.setTextColor(feddback_activity.getResources().getColor(R.color.white));
                    feddback_activity.getBinding().linThird.setBackgroundResource(R.drawable.bg_btn_square);
                    feddback_activity.getBinding().linThird.setSelected(true);
                }
                String string3 = feddback_activity.getString(R.string.lbl_duplicate);
                NullChecks.checkNotNullExpressionValue(string3, "getString(R.string.lbl_duplicate)");
                feddback_activity.updateSelectedOptions(string3, feddback_activity.getBinding().linThird.isSelected());
                return;
            case 3:
                int i5 = Feddback_Activity.defaultStar;
                NullChecks.checkNotNullParameter(feddback_activity, "this$0");
                if (feddback_activity.getBinding().linFour.isSelected()) {
                    feddback_activity.getBinding().linFour.setSelected(false);
                    // From this row on, the background is reset before the text color. The two
                    // calls touch different views, so the order does not change the result.
                    feddback_activity.getBinding().linFour.setBackgroundResource(R.drawable.bg_view_feedback);
                    feddback_activity.getBinding().txtFour.setTextColor(i);
                } else {
                    feddback_activity.getBinding().txtFour.setTextColor(feddback_activity.getResources().getColor(R.color.white));
                    feddback_activity.getBinding().linFour.setBackgroundResource(R.drawable.bg_btn_square);
                    feddback_activity.getBinding().linFour.setSelected(true);
                }
                String string4 = feddback_activity.getString(R.string.lbl_too_slow);
                NullChecks.checkNotNullExpressionValue(string4, "getString(R.string.lbl_too_slow)");
                // Only this call feeds the activity's selection; the styling above is not read
                // back except through isSelected.
                feddback_activity.updateSelectedOptions(string4, feddback_activity.getBinding().linFour.isSelected());
                return;
            case 4:
                int i6 = Feddback_Activity.defaultStar;
                NullChecks.checkNotNullParameter(feddback_activity, "this$0");
                if (feddback_activity.getBinding().linFive.isSelected()) {
                    feddback_activity.getBinding().linFive.setSelected(false);
                    feddback_activity.getBinding().linFive.setBackgroundResource(R.drawable.bg_view_feedback);
                    feddback_activity.getBinding().txtFive.setTextColor(i);
                } else {
                    feddback_activity.getBinding().txtFive.setTextColor(feddback_activity.getResources().getColor(R.color.white));
                    feddback_activity.getBinding().linFive.setBackgroundResource(R.drawable.bg_btn_square);
                    // A row's styling and its reported state stay in step only if nothing else
                    // changes linFive's selected flag between clicks.
                    feddback_activity.getBinding().linFive.setSelected(true);
                }
                String string5 = feddback_activity.getString(R.string.lbl_buges);
                NullChecks.checkNotNullExpressionValue(string5, "getString(R.string.lbl_buges)");
                feddback_activity.updateSelectedOptions(string5, feddback_activity.getBinding().linFive.isSelected());
                return;
            default:
                int i7 = Feddback_Activity.defaultStar;
                NullChecks.checkNotNullParameter(feddback_activity, "this$0");
                // Any index outside 0 to 4 lands here, so listeners built with 5 and with -1 both
                // toggle the sixth row and report lbl_other.
                if (feddback_activity.getBinding().linSix.isSelected()) {
                    feddback_activity.getBinding().linSix.setSelected(false);
                    feddback_activity.getBinding().linSix.setBackgroundResource(R.drawable.bg_view_feedback);
                    feddback_activity.getBinding().txtSixs.setTextColor(i);
                } else {
                    feddback_activity.getBinding().txtSixs.setTextColor(feddback_activity.getResources().getColor(R.color.white));
                    feddback_activity.getBinding().linSix.setBackgroundResource(R.drawable.bg_btn_square);
                    feddback_activity.getBinding().linSix.setSelected(true);
                }
                String string6 = feddback_activity.getString(R.string.lbl_other);
                NullChecks.checkNotNullExpressionValue(string6, "getString(R.string.lbl_other)");
                feddback_activity.updateSelectedOptions(string6, feddback_activity.getBinding().linSix.isSelected());
                return;
        }
    }
}
