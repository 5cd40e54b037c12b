package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.Feddback_Activity;

/**
 * Handles clicks for all six feedback option rows. optionIndex chooses the row, and the index is
 * not the row number: 0 is row1/label1, 1 is row4/label4, 2 is row7/label6, 3 is row3/label3, 4 is
 * row2/label2, and any other value is row5/label5.
 */
public final class OptionClickListener implements View.OnClickListener {
    /**
     * Values outside 0 to 4 are not rejected. They fall to the default branch and toggle the row5
     * ("other") option.
     */
    public final int optionIndex;

    public final Feddback_Activity activity;
    /**
     * Label color restored when a row is deselected. Selected rows always use white, so only this
     * color varies.
     */
    public final int unselectedColor;


    /**
     * The color comes before the index here, the reverse of the field order. Swapping the two
     * arguments still compiles but picks the wrong row.
     */
    public OptionClickListener(Feddback_Activity feddback_activity, int i, int i2) {
        this.optionIndex = i2;
        this.activity = feddback_activity;
        this.unselectedColor = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Feddback_Activity feddback_activity = this.activity;
        int i = this.unselectedColor;
        switch (this.optionIndex) {
            case 0:
                int i2 = Feddback_Activity.defaultStar;
                NullChecks.checkNotNullParameter(feddback_activity, "this$0");
                // Each click flips the row's selected state. The background drawable and label
                // color are changed in the same branch so they always match the state.
                if (feddback_activity.getBinding().row1Layout.isSelected()) {
                    feddback_activity.getBinding().row1Layout.setSelected(false);
                    feddback_activity.getBinding().label1.setTextColor(i);
                    feddback_activity.getBinding().row1Layout.setBackgroundResource(R.drawable.bg_view_feedback);
                } else {
                    feddback_activity.getBinding().label1.setTextColor(feddback_activity.getResources().getColor(R.color.white));
                    feddback_activity.getBinding().row1Layout.setBackgroundResource(R.drawable.bg_btn_square);
                    feddback_activity.getBinding().row1Layout.setSelected(true);
                }
                // The option is identified by its localized label, so the text passed on depends
                // on the current locale.
                String string1 = feddback_activity.getString(R.string.lbl_edit_photo);
                NullChecks.checkNotNullExpressionValue(string1, "getString(R.string.lbl_edit_photo)");
                // isSelected is read after the toggle, so this passes the new state: true when the
                // option was just chosen, false when it was just cleared.
                feddback_activity.updateSelectedOptions(string1, feddback_activity.getBinding().row1Layout.isSelected());
                return;
            case 1:
                int i3 = Feddback_Activity.defaultStar;
                NullChecks.checkNotNullParameter(feddback_activity, "this$0");
                // Index 1 drives row4Layout, not row2Layout.
                if (feddback_activity.getBinding().row4Layout.isSelected()) {
                    feddback_activity.getBinding().row4Layout.setSelected(false);
                    feddback_activity.getBinding().label4.setTextColor(i);
                    feddback_activity.getBinding().row4Layout.setBackgroundResource(R.drawable.bg_view_feedback);
                } else {
                    feddback_activity.getBinding().label4.setTextColor(feddback_activity.getResources().getColor(R.color.white));
                    feddback_activity.getBinding().row4Layout.setBackgroundResource(R.drawable.bg_btn_square);
                    feddback_activity.getBinding().row4Layout.setSelected(true);
                }
                String string2 = feddback_activity.getString(R.string.lbl_secure_vault);
                NullChecks.checkNotNullExpressionValue(string2, "getString(R.string.lbl_secure_vault)");
                feddback_activity.updateSelectedOptions(string2, feddback_activity.getBinding().row4Layout.isSelected());
                return;
            case 2:
                int i4 = Feddback_Activity.defaultStar;
                NullChecks.checkNotNullParameter(feddback_activity, "this$0");
                // This row pairs row7Layout with label6; the row and label numbers differ.
                if (feddback_activity.getBinding().row7Layout.isSelected()) {
                    feddback_activity.getBinding().row7Layout.setSelected(false);
                    feddback_activity.getBinding().label6.setTextColor(i);
                    feddback_activity.getBinding().row7Layout.setBackgroundResource(R.drawable.bg_view_feedback);
                } else {
                    feddback_activity.getBinding().label6.setTextColor(feddback_activity.getResources().getColor(R.color.white));
                    feddback_activity.getBinding().row7Layout.setBackgroundResource(R.drawable.bg_btn_square);
                    feddback_activity.getBinding().row7Layout.setSelected(true);
                }
                String string3 = feddback_activity.getString(R.string.lbl_duplicate);
                NullChecks.checkNotNullExpressionValue(string3, "getString(R.string.lbl_duplicate)");
                feddback_activity.updateSelectedOptions(string3, feddback_activity.getBinding().row7Layout.isSelected());
                return;
            case 3:
                int i5 = Feddback_Activity.defaultStar;
                NullChecks.checkNotNullParameter(feddback_activity, "this$0");
                if (feddback_activity.getBinding().row3Layout.isSelected()) {
                    feddback_activity.getBinding().row3Layout.setSelected(false);
                    feddback_activity.getBinding().row3Layout.setBackgroundResource(R.drawable.bg_view_feedback);
                    feddback_activity.getBinding().label3.setTextColor(i);
                } else {
                    feddback_activity.getBinding().label3.setTextColor(feddback_activity.getResources().getColor(R.color.white));
                    feddback_activity.getBinding().row3Layout.setBackgroundResource(R.drawable.bg_btn_square);
                    feddback_activity.getBinding().row3Layout.setSelected(true);
                }
                String string4 = feddback_activity.getString(R.string.lbl_too_slow);
                NullChecks.checkNotNullExpressionValue(string4, "getString(R.string.lbl_too_slow)");
                feddback_activity.updateSelectedOptions(string4, feddback_activity.getBinding().row3Layout.isSelected());
                return;
            case 4:
                int i6 = Feddback_Activity.defaultStar;
                NullChecks.checkNotNullParameter(feddback_activity, "this$0");
                if (feddback_activity.getBinding().row2Layout.isSelected()) {
                    feddback_activity.getBinding().row2Layout.setSelected(false);
                    feddback_activity.getBinding().row2Layout.setBackgroundResource(R.drawable.bg_view_feedback);
                    feddback_activity.getBinding().label2.setTextColor(i);
                } else {
                    feddback_activity.getBinding().label2.setTextColor(feddback_activity.getResources().getColor(R.color.white));
                    feddback_activity.getBinding().row2Layout.setBackgroundResource(R.drawable.bg_btn_square);
                    feddback_activity.getBinding().row2Layout.setSelected(true);
                }
                String string5 = feddback_activity.getString(R.string.lbl_buges);
                NullChecks.checkNotNullExpressionValue(string5, "getString(R.string.lbl_buges)");
                feddback_activity.updateSelectedOptions(string5, feddback_activity.getBinding().row2Layout.isSelected());
                return;
            // Reached for every index other than 0 to 4, including negative ones.
            default:
                int i7 = Feddback_Activity.defaultStar;
                NullChecks.checkNotNullParameter(feddback_activity, "this$0");
                if (feddback_activity.getBinding().row5Layout.isSelected()) {
                    feddback_activity.getBinding().row5Layout.setSelected(false);
                    feddback_activity.getBinding().row5Layout.setBackgroundResource(R.drawable.bg_view_feedback);
                    feddback_activity.getBinding().label5.setTextColor(i);
                } else {
                    feddback_activity.getBinding().label5.setTextColor(feddback_activity.getResources().getColor(R.color.white));
                    feddback_activity.getBinding().row5Layout.setBackgroundResource(R.drawable.bg_btn_square);
                    feddback_activity.getBinding().row5Layout.setSelected(true);
                }
                String string6 = feddback_activity.getString(R.string.lbl_other);
                NullChecks.checkNotNullExpressionValue(string6, "getString(R.string.lbl_other)");
                feddback_activity.updateSelectedOptions(string6, feddback_activity.getBinding().row5Layout.isSelected());
                return;
        }
    }
}
