/*
 * Keeps a SlidingTabLayout's tab strip indicator and scroll position in step with page-change
 * events, then passes each event on to the layout's pageChangeListener when one is set.
 * onPageScrollStateChanged stores the scroll state. onPageSelected reads that state and moves the
 * indicator itself only when the state is 0; in other states, onPageScrolled places the indicator.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.Duplcateimage.SlidingTabLayout;

public final class InternalPageChangeListener implements OnPageChangeListener {
    public int scrollState;
    public final SlidingTabLayout tabLayout;

    public InternalPageChangeListener(SlidingTabLayout tabLayout2) {
        this.tabLayout = tabLayout2;
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int tabCount = this.tabLayout.tabStrip.getChildCount();
        // With an empty strip or an out-of-range position, the event is dropped entirely,
        // including the forwarding.
        if (tabCount != 0 && position >= 0 && position < tabCount) {
            this.tabLayout.tabStrip.selectedPosition = position;
            this.tabLayout.tabStrip.positionOffset = positionOffset;
            this.tabLayout.tabStrip.invalidate();
            View selectedTitle = this.tabLayout.tabStrip.getChildAt(position);
            // The scroll offset is the current tab's width times the fraction scrolled. For
            // example, a 200-pixel tab at offset 0.5 gives 100.
            this.tabLayout.scrollToTab(position, selectedTitle != null ? (int) (((float) selectedTitle.getWidth()) * positionOffset) : 0);
            if (this.tabLayout.pageChangeListener != null) {
                this.tabLayout.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }
    }

    public final void onPageScrollStateChanged(int state) {
        this.scrollState = state;
        if (this.tabLayout.pageChangeListener != null) {
            this.tabLayout.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    public final void onPageSelected(int position) {
        if (this.scrollState == 0) {
            this.tabLayout.tabStrip.selectedPosition = position;
            this.tabLayout.tabStrip.positionOffset = 0.0f;
            this.tabLayout.tabStrip.invalidate();
            this.tabLayout.scrollToTab(position, 0);
        }
        for (int i = 0; i < this.tabLayout.tabStrip.getChildCount(); i++) {
            // Marks exactly the tab at the selected position as selected and clears all the
            // others.
            this.tabLayout.tabStrip.getChildAt(i).setSelected(position == i);
        }
        if (this.tabLayout.pageChangeListener != null) {
            this.tabLayout.pageChangeListener.onPageSelected(position);
        }
    }
}
