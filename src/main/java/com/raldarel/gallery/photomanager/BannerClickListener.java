/*
 * Opens the link of one "more apps" entry when its banner or button is tapped. The entry is read
 * from the remote-config list at click time.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;

/** An album screen's "more apps" banner: the banner (0) and its button (1) open the app's link. */
public final class BannerClickListener implements View.OnClickListener {
    public final FolderImageItemActivity activity;
    public final int position;
    public final int mode;

    public BannerClickListener(FolderImageItemActivity activity, int position, int mode) {
        this.activity = activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Both modes do the same here. The position must still be within moreapp_list when the tap
        // comes, or get throws.
        activity.openLink(activity, RemoteConfigManager.moreapp_list.get(position).getAppLink());
    }
}
