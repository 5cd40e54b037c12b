/*
 * Click handler for a group of three wallpaper option labels. The index chosen at construction
 * decides which option a click selects: it sets Glob.wall_paper to 1, 2 or 3, gives the matching
 * label the select_text colour and the other two unselectedColor. Every branch also sets
 * AppOpenManagerAds.check_ShowingAd to false.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

public final class WallpaperOptionClickListener2 implements View.OnClickListener {
    /**
     * 0 selects the first option, 1 the second, and any other value the third.
     */
    public final int index;
    public final ImageMenuClickListener owner;
    public final TextView firstView;
    public final int unselectedColor;
    public final TextView secondView;
    public final TextView thirdView;


    public WallpaperOptionClickListener2(ImageMenuClickListener owner, TextView firstView, int unselectedColor, TextView secondView, TextView thirdView, int index) {
        this.index = index;
        this.owner = owner;
        this.firstView = firstView;
        this.unselectedColor = unselectedColor;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    /**
     * Takes secondView before unselectedColor, unlike the main constructor, and always uses index
     * 0, so a click selects the first option.
     */
    public WallpaperOptionClickListener2(ImageMenuClickListener owner, TextView firstView, TextView secondView, int unselectedColor, TextView thirdView) {
        this(owner, firstView, unselectedColor, secondView, thirdView, 0);
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                Glob.wall_paper = 1;
                // The selected colour is read from the owner's hostActivity resources on every
                // click, so the owner must keep a live activity reference.
                firstView.setTextColor(owner.hostActivity.getResources().getColor(R.color.select_text));
                secondView.setTextColor(unselectedColor);
                thirdView.setTextColor(unselectedColor);
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 1:
                Glob.wall_paper = 2;
                firstView.setTextColor(unselectedColor);
                secondView.setTextColor(owner.hostActivity.getResources().getColor(R.color.select_text));
                thirdView.setTextColor(unselectedColor);
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            // Any index other than 0 or 1 ends here, so the third option is selected for every
            // such value.
            default:
                Glob.wall_paper = 3;
                firstView.setTextColor(unselectedColor);
                secondView.setTextColor(unselectedColor);
                thirdView.setTextColor(owner.hostActivity.getResources().getColor(R.color.select_text));
                AppOpenManagerAds.check_ShowingAd = false;
                return;
        }
    }
}
