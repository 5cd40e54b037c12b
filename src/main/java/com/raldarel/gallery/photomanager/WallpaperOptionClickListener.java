package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.WhatsappShowImageActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

/**
 * The WhatsApp viewer's wallpaper choices: the short form is "home screen" (Glob.wall_paper 1),
 * index 2 "lock screen" (2) and index 0 "both" (3). The chosen row's text takes the selected
 * colour, the other two the plain one.
 */
public final class WallpaperOptionClickListener implements View.OnClickListener {
    public final WhatsappShowImageActivity owner;
    public final TextView homeView;
    public final TextView lockView;
    public final TextView bothView;
    public final int unselectedColor;
    public final int index;

    /** Home screen. */
    public WallpaperOptionClickListener(WhatsappShowImageActivity owner, TextView homeView, TextView lockView, int unselectedColor, TextView bothView) {
        this(owner, homeView, unselectedColor, lockView, bothView, 1);
    }

    public WallpaperOptionClickListener(WhatsappShowImageActivity owner, TextView homeView, int unselectedColor, TextView lockView, TextView bothView, int index) {
        this.owner = owner;
        this.homeView = homeView;
        this.lockView = lockView;
        this.bothView = bothView;
        this.unselectedColor = unselectedColor;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int selected = this.owner.getResources().getColor(R.color.select_text);
        Glob.wall_paper = this.index == 1 ? 1 : this.index == 2 ? 2 : 3;
        this.homeView.setTextColor(Glob.wall_paper == 1 ? selected : this.unselectedColor);
        this.lockView.setTextColor(Glob.wall_paper == 2 ? selected : this.unselectedColor);
        this.bothView.setTextColor(Glob.wall_paper == 3 ? selected : this.unselectedColor);
        AppOpenManagerAds.check_ShowingAd = false;
    }
}
