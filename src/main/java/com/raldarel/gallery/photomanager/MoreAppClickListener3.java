package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;

/** The video album screen's "more apps" banner: the banner (0) and its button (1) open the app's link. */
public final class MoreAppClickListener3 implements View.OnClickListener {
    public final VideoItemActivity activity;
    public final int position;
    public final int mode;

    public MoreAppClickListener3(VideoItemActivity activity, int position, int mode) {
        this.activity = activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // The list is read at tap time, so position has to be a valid index of moreapp_list as it
        // is then, or get throws.
        activity.openUrl(activity, RemoteConfigManager.moreapp_list.get(position).getAppLink());
    }
}
