/*
 * Callback for a ViewPager whose adapter changes; it receives the pager and two PagerAdapter
 * arguments.
 */
package com.raldarel.gallery.photomanager;

import androidx.viewpager.widget.ViewPager;

public interface OnAdapterChangedListener {
    void onAdapterChanged(ViewPager viewPager, PagerAdapter pagerAdapter, PagerAdapter pagerAdapter2);
}
