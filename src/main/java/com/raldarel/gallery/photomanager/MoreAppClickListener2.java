/*
 * Click handler that logs an analytics event and opens the link of the more-app entry at a fixed
 * position, via a PrivateScreenActivity.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.PrivateScreenActivity;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;

public final class MoreAppClickListener2 implements View.OnClickListener {
    public final PrivateScreenActivity activity;
    public final int position;
    public final int mode;

    public MoreAppClickListener2(PrivateScreenActivity activity, int pos, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = pos;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        PrivateScreenActivity privateScreenActivity = this.activity;
        int pos = this.position;
        // Every mode value takes the same steps: it logs the same event name and opens the same
        // entry's link, so mode does not change the result.
        switch (mode) {
            case 0:
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "private_moreads_Banner_click");
                // position is looked up only at click time, so it must still index an entry of
                // RemoteConfigManager.moreapp_list when the user taps.
                privateScreenActivity.openUrl(privateScreenActivity, RemoteConfigManager.moreapp_list.get(pos).getAppLink());
                return;
            default:
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "private_moreads_Banner_click");
                privateScreenActivity.openUrl(privateScreenActivity, RemoteConfigManager.moreapp_list.get(pos).getAppLink());
                return;
        }

    }
}
