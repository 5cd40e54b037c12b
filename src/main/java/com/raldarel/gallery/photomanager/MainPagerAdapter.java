package com.raldarel.gallery.photomanager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** The main screen's three pages: Moments, Album and Video, in the order of its tabs. */
public final class MainPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fragmentManager) {
        // Behavior 0 is the pager's older mode: pages get setUserVisibleHint calls and are not
        // held back from the resumed state while hidden.
        super(fragmentManager, 0);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position past 1 gives the Video page, so getCount and the tab order must change
        // together with these cases.
        switch (position) {
            case 0:
                return new TimeLineFragment();
            case 1:
                return new AlbumFragment();
            default:
                return new VideoAlbumFragment();
        }
    }
}
