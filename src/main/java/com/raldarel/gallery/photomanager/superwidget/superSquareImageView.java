/*
 * Square thumbnail: the image view is measured with its width constraint used for both directions,
 * so its height follows the width the grid gives it.
 */
package com.raldarel.gallery.photomanager.superwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A thumbnail that is as tall as it is wide. */
public class superSquareImageView extends ImageView {

    public superSquareImageView(Context context) {
        super(context);
    }

    public superSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is dropped; a cell given exactly 240 px of width is measured 240 px tall
        // as well.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
