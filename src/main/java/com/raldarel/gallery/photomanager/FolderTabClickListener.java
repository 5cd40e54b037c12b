/*
 * Handles a tap on one of the folder grid-size options. The mode chosen at construction picks a
 * column count from 1 to 6 and writes it to the static FolderImageItemActivity.defaultGridColumns.
 * One of six text views is then painted in the select_text color and the other five get
 * defaultColor. Listeners built with different modes can share the same six views, and each click
 * overwrites the colors the last one set. The select_text color is read from the toolbar
 * listener's activity resources at click time.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;

public final class FolderTabClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values 0 to 4 have their own case, and every other value, negative
     * ones included, takes the default branch.
     */
    public final int mode;
    public final ToolbarClickListener toolbarListener;
    public final TextView firstView;
    /**
     * Color int for the views that are not highlighted, passed straight to setTextColor.
     */
    public final int defaultColor;
    public final TextView secondView;
    public final TextView thirdView;
    public final TextView fourthView;
    public final TextView fifthView;
    public final TextView sixthView;

    /**
     * Takes defaultColor before secondView, while the other constructor takes secondView first.
     * The int in a different position keeps the two overloads apart, and both assign all nine
     * fields.
     */
    public FolderTabClickListener(ToolbarClickListener toolbarListener, TextView firstView, int defaultColor, TextView secondView, TextView thirdView, TextView fourthView, TextView fifthView, TextView sixthView, int mode) {
        this.mode = mode;
        this.toolbarListener = toolbarListener;
        this.firstView = firstView;
        this.defaultColor = defaultColor;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
    }

    @Override
    public final void onClick(View view) {
        // Each case sets the column count first and then all six colors, so no view keeps a color
        // from an earlier click.
        switch (this.mode) {
            case 0:
                // Mode 0 gives a single column and highlights firstView.
                FolderImageItemActivity.defaultGridColumns = 1;
                this.firstView.setTextColor(this.toolbarListener.activity.getResources().getColor(R.color.select_text));
                this.secondView.setTextColor(this.defaultColor);
                this.thirdView.setTextColor(this.defaultColor);
                this.fourthView.setTextColor(this.defaultColor);
                this.fifthView.setTextColor(this.defaultColor);
                this.sixthView.setTextColor(this.defaultColor);
                return;
            case 1:
                FolderImageItemActivity.defaultGridColumns = 2;
                this.firstView.setTextColor(this.defaultColor);
                this.secondView.setTextColor(this.toolbarListener.activity.getResources().getColor(R.color.select_text));
                this.thirdView.setTextColor(this.defaultColor);
                this.fourthView.setTextColor(this.defaultColor);
                this.fifthView.setTextColor(this.defaultColor);
                this.sixthView.setTextColor(this.defaultColor);
                return;
            case 2:
                FolderImageItemActivity.defaultGridColumns = 3;
                this.firstView.setTextColor(this.toolbarListener.activity.getResources().getColor(R.color.select_text));
                this.secondView.setTextColor(this.defaultColor);
                this.thirdView.setTextColor(this.defaultColor);
                this.fourthView.setTextColor(this.defaultColor);
                this.fifthView.setTextColor(this.defaultColor);
                this.sixthView.setTextColor(this.defaultColor);
                return;
            case 3:
                FolderImageItemActivity.defaultGridColumns = 4;
                this.firstView.setTextColor(this.defaultColor);
                this.secondView.setTextColor(this.toolbarListener.activity.getResources().getColor(R.color.select_text));
                this.thirdView.setTextColor(this.defaultColor);
                this.fourthView.setTextColor(this.defaultColor);
                this.fifthView.setTextColor(this.defaultColor);
                this.sixthView.setTextColor(this.defaultColor);
                return;
            case 4:
                // Mode 4 stores 5 columns and highlights fourthView.
                FolderImageItemActivity.defaultGridColumns = 5;
                this.firstView.setTextColor(this.defaultColor);
                this.secondView.setTextColor(this.defaultColor);
                this.thirdView.setTextColor(this.defaultColor);
                this.fourthView.setTextColor(this.toolbarListener.activity.getResources().getColor(R.color.select_text));
                this.fifthView.setTextColor(this.defaultColor);
                this.sixthView.setTextColor(this.defaultColor);
                return;
            default:
                // For example, mode 5 or mode -1 lands here: 6 columns, with thirdView
                // highlighted.
                FolderImageItemActivity.defaultGridColumns = 6;
                this.firstView.setTextColor(this.defaultColor);
                this.secondView.setTextColor(this.defaultColor);
                this.thirdView.setTextColor(this.toolbarListener.activity.getResources().getColor(R.color.select_text));
                this.fourthView.setTextColor(this.defaultColor);
                this.fifthView.setTextColor(this.defaultColor);
                this.sixthView.setTextColor(this.defaultColor);
                return;
        }
    }

    /**
     * Assigns the same fields as the first constructor, with the secondView and defaultColor
     * arguments in swapped order.
     */
    public FolderTabClickListener(ToolbarClickListener toolbarListener, TextView firstView, TextView secondView, int defaultColor, TextView thirdView, TextView fourthView, TextView fifthView, TextView sixthView, int mode) {
        this.mode = mode;
        this.toolbarListener = toolbarListener;
        this.firstView = firstView;
        this.secondView = secondView;
        this.defaultColor = defaultColor;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
    }
}
