/*
 * Handles tab strip selection changes for MainActivity. Selecting a tab moves the activity's pager
 * to that tab's position and shows its selected icon, unselecting it restores the plain icon, and
 * reselecting does nothing.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;

/** Moves the main pager to the chosen tab and swaps the tabs' icons between selected and plain. */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    public TabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    private void setIcon(TabLayout.Tab tab, int[] icons) {
        View custom = tab.getCustomView();
        int position = tab.getPosition();
        // Skips tabs with no custom view, and positions with no entry in the icon array (such as
        // position 4 with four icons), rather than indexing out of range.
        if (custom != null && position >= 0 && position < icons.length) {
            ((ImageView) custom.findViewById(R.id.img_icon)).setImageResource(icons[position]);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
        setIcon(tab, activity.selectedTabIcons);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        setIcon(tab, activity.tabIcons);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
