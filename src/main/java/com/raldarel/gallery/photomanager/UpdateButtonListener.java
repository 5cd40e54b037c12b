package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;

/** The "update" button of the required-update dialog: closes it and opens the store page. */
public final class UpdateButtonListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // There is no state, so one instance serves any dialog.
        RemoteConfigManager.onUpdateClick(view);
    }
}
