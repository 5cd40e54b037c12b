/*
 * Square cell: the frame is measured with its width constraint used for both directions, so its
 * height follows the width of its grid column.
 */
package com.raldarel.gallery.photomanager.superwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A grid cell that is as tall as it is wide. */
public class superSquareFrameLayout extends FrameLayout {

    public superSquareFrameLayout(Context context) {
        super(context);
    }

    public superSquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is dropped; a column that gives the cell exactly 360 px of width makes
        // it 360 px tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
