package com.raldarel.gallery.photomanager.superwidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The slideshow's pager: a plain ViewPager that the slideshow turns page by page from code. */
public class superCustomViewPager extends ViewPager {

    public superCustomViewPager(Context context) {
        // A null AttributeSet: built from code, the pager takes only ViewPager's defaults.
        super(context, null);
    }

    public superCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
