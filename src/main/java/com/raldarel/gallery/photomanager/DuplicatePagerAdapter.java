/*
 * Supplies the duplicate results screen's tabs, one page per title, with getItem creating a new
 * fragment for each page it is asked for.
 */
package com.raldarel.gallery.photomanager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** The two tabs of the duplicate results screen: exact copies and similar photos. */
public final class DuplicatePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public final CharSequence[] titles;

    public DuplicatePagerAdapter(FragmentManager fragmentManager, CharSequence[] titles) {
        super(fragmentManager, 0);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count follows the titles array, so the titles and getItem must stay in step.
        return this.titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the exact-copies tab; every other position, including any past a second
        // title, gets a SimilarPhotosFragment.
        return position == 0 ? new DuplicateFragment() : new SimilarPhotosFragment();
    }
}
