package com.raldarel.gallery.photomanager.superwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The photo viewer's pager. Its pages are zoomable photo views, whose multi-touch gestures can
 * leave the pager with a pointer index it no longer knows; such a touch is dropped instead of
 * crashing the screen.
 */
public class superHackyViewPager extends ViewPager {

    public superHackyViewPager(Context context) {
        super(context, null);
    }

    public superHackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException here means a lost pointer index; the event is dropped
        // instead of ending the screen.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Same for touches the pager handles itself: false is returned and the gesture goes on
        // without it.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
