/*
 * Click handler for a row of six text tabs. It sets the static VideoItemActivity.sortOption and
 * highlights one tab in the select_text color, and gives the other five the unselected color
 * passed in. The constructor used fixes the mode. The first constructor gives mode 0, which sets
 * sort option 1 and highlights tab1. The second gives mode 1, which sets option 2 and highlights
 * tab2.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;

public final class TabClickListener implements View.OnClickListener {
    public final int mode;
    public final ToolbarClickListener2 owner;
    public final TextView tab1;
    public final TextView tab2;
    public final TextView tab3;
    public final TextView tab4;
    public final TextView tab5;
    public final TextView tab6;
    public final int unselectedColor;

    public TabClickListener(ToolbarClickListener2 toolbarClickListener2,
                            TextView tab1, TextView tab2, int unselectedColor, TextView tab3, TextView tab4, TextView tab5, TextView tab6) {
        this.mode = 0;
        this.owner = toolbarClickListener2;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.unselectedColor = unselectedColor;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tab5 = tab5;
        this.tab6 = tab6;
    }

    /**
     * Differs from the first constructor only in parameter order, with the color second instead of
     * fourth. That order is what lets Java choose between the two overloads, so swapping arguments
     * silently changes the mode.
     */
    public TabClickListener(ToolbarClickListener2 toolbarClickListener2,
                            TextView tab1, int unselectedColor, TextView tab2, TextView tab3, TextView tab4, TextView tab5, TextView tab6) {
        this.mode = 1;
        this.owner = toolbarClickListener2;
        this.tab1 = tab1;
        this.unselectedColor = unselectedColor;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tab5 = tab5;
        this.tab6 = tab6;
    }

    @Override
    public final void onClick(View view) {
        // The static sortOption is changed for every VideoItemActivity, not just the one on
        // screen.
        int color = this.unselectedColor;
        TextView fifth = this.tab5;
        TextView fourth = this.tab4;
        TextView third = this.tab3;
        TextView second = this.tab2;
        TextView sixth = this.tab6;
        TextView first = this.tab1;
        // Mode 0 selects one column, any other mode two columns.
        switch (this.mode) {
            case 0:
                VideoItemActivity.sortOption = 1;
                // The selected color is looked up through the owner's activity resources on every
                // click, so owner.activity must be non-null whenever a tab is clicked.
                first.setTextColor(this.owner.activity.getResources().getColor(R.color.select_text));
                second.setTextColor(color);
                third.setTextColor(color);
                fourth.setTextColor(color);
                fifth.setTextColor(color);
                sixth.setTextColor(color);
                return;
            default:
                // Mode 1 lands here. Any mode other than 0 would behave the same way.
                VideoItemActivity.sortOption = 2;
                first.setTextColor(color);
                second.setTextColor(this.owner.activity.getResources().getColor(R.color.select_text));
                third.setTextColor(color);
                fourth.setTextColor(color);
                fifth.setTextColor(color);
                sixth.setTextColor(color);
                return;
        }
    }
}
