/*
 * Callback contract for page changes: scroll-state changes, in-progress scroll offsets, and the
 * newly selected page.
 */
package com.raldarel.gallery.photomanager;

public interface OnPageChangeListener {
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
