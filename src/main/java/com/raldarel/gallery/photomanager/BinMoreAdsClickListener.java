/*
 * Handles a click on a more-apps banner in the recycler bin: it logs an analytics event, then asks
 * the activity to open the app link of the moreapp_list entry at the stored position.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.RecyclerBinActivity;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;

public final class BinMoreAdsClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerBinActivity activity;
    public final int position;

    /**
     * Note the argument order: the position comes before the mode.
     */
    public BinMoreAdsClickListener(RecyclerBinActivity recyclerBinActivity, int i2, int i3) {
        this.mode = i3;
        this.activity = recyclerBinActivity;
        this.position = i2;
    }

    @Override
    public final void onClick(View view) {
        int n2 = this.mode;
        RecyclerBinActivity recyclerBinActivity = this.activity;
        int n3 = this.position;
        // Mode 0 and every other mode run the same two steps.
        switch (n2) {
            default: {
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Bin_moreads_Banner_click");
                // The link is read at click time, so position must still index an existing
                // moreapp_list entry.
                recyclerBinActivity.openUrl(recyclerBinActivity, RemoteConfigManager.moreapp_list.get(n3).getAppLink());
                break;
            }
            case 0: {
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Bin_moreads_Banner_click");
                recyclerBinActivity.openUrl(recyclerBinActivity, RemoteConfigManager.moreapp_list.get(n3).getAppLink());
                break;
            }
        }
    }
}
