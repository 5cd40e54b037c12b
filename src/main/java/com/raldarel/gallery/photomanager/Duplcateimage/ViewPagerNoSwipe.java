/*
 * ViewPager whose user paging by touch and key is off until setSwipeEnabled(true). While the flag
 * is false, each input override returns false without passing the event to ViewPager. Page changes
 * made from code go through other methods and are not affected.
 */
package com.raldarel.gallery.photomanager.Duplcateimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerNoSwipe extends ViewPager {
    public boolean swipeEnabled;

    public ViewPagerNoSwipe(Context context, AttributeSet attrs) {
        super(context,attrs);
        // Starts with swiping disabled, so touch and key paging are blocked by default.
        this.swipeEnabled = false;
    }

    @Override
    public final boolean executeKeyEvent(KeyEvent event)
    {
        if (this.swipeEnabled)
        {
            return super.executeKeyEvent(event);
        }
        else
        {
            // Returning false reports the key as unhandled here, leaving it to other handlers.
            return false;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.swipeEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        // Not intercepting leaves touches to the child page views.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (this.swipeEnabled) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }
}
