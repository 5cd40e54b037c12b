/*
 * Handles a tap on one of four video sort options. The switching_field value chosen at
 * construction writes a sort code from 3 to 6 into the static VideoItemActivity.sortOption. It
 * then recolors four shared text views, painting one in select_text and the rest in defaultColor.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;

public final class VideoTabClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 have their own cases; every other value falls to the default branch.
     */
    public final int switching_field;
    public final ToolbarClickListener2 toolbarListener;
    public final TextView firstView;
    public final int defaultColor;
    public final TextView secondView;
    public final TextView thirdView;
    public final TextView fourthView;

    /**
     * Takes defaultColor third and an explicit switching_field last.
     */
    public VideoTabClickListener(ToolbarClickListener2 toolbarListener, TextView firstView, int defaultColor, TextView secondView, TextView thirdView, TextView fourthView, int switching_field) {
        this.switching_field = switching_field;
        this.toolbarListener = toolbarListener;
        this.firstView = firstView;
        this.defaultColor = defaultColor;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    @Override
    public final void onClick(View view) {
        // All four colors are reset on every click, so the last listener clicked decides which
        // view stays highlighted.
        switch (this.switching_field) {
            case 0:
                // Case 0 stores 3; the stored code is switching_field + 3 for cases 0 to 2, and 6
                // otherwise.
                VideoItemActivity.sortOption = 3;
                this.firstView.setTextColor(this.toolbarListener.activity.getResources().getColor(R.color.select_text));
                this.secondView.setTextColor(this.defaultColor);
                this.thirdView.setTextColor(this.defaultColor);
                this.fourthView.setTextColor(this.defaultColor);
                return;
            case 1:
                VideoItemActivity.sortOption = 4;
                this.firstView.setTextColor(this.defaultColor);
                this.secondView.setTextColor(this.toolbarListener.activity.getResources().getColor(R.color.select_text));
                this.thirdView.setTextColor(this.defaultColor);
                this.fourthView.setTextColor(this.defaultColor);
                return;
            case 2:
                VideoItemActivity.sortOption = 5;
                this.firstView.setTextColor(this.defaultColor);
                this.secondView.setTextColor(this.defaultColor);
                this.thirdView.setTextColor(this.defaultColor);
                this.fourthView.setTextColor(this.toolbarListener.activity.getResources().getColor(R.color.select_text));
                return;
            default:
                // Any value other than 0, 1 or 2, such as 3, stores 6 and highlights thirdView.
                VideoItemActivity.sortOption = 6;
                this.firstView.setTextColor(this.defaultColor);
                this.secondView.setTextColor(this.defaultColor);
                this.thirdView.setTextColor(this.toolbarListener.activity.getResources().getColor(R.color.select_text));
                this.fourthView.setTextColor(this.defaultColor);
                return;
        }
    }

    /**
     * Always builds a case-0 listener, taking secondView before defaultColor; tapping it selects
     * sort code 3.
     */
    public VideoTabClickListener(ToolbarClickListener2 toolbarListener, TextView firstView, TextView secondView, int defaultColor, TextView thirdView, TextView fourthView) {
        this.switching_field = 0;
        this.toolbarListener = toolbarListener;
        this.firstView = firstView;
        this.secondView = secondView;
        this.defaultColor = defaultColor;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }
}
