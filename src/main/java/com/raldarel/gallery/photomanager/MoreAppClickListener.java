/*
 * Click handler for an entry in the more-apps list on the scanning screen. It opens the link of
 * the entry at position in RemoteConfigManager.moreapp_list through the activity and logs an
 * analytics event.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.Duplcateimage.g_ScanningActivity;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;

public final class MoreAppClickListener implements View.OnClickListener {
    public final int mode;
    public final g_ScanningActivity activity;
    /**
     * Index into RemoteConfigManager.moreapp_list, read only when the item is clicked; if the list
     * has shrunk below it by then, get throws.
     */
    public final int position;

    public MoreAppClickListener(g_ScanningActivity activity, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0, 1 and 2, and any other value through default, all run the same open-and-log
        // steps with the same event name.
        switch (mode) {
            case 0:
            default:
                activity.openLink(activity, RemoteConfigManager.moreapp_list.get(position).getAppLink());
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics,"sacnner_moreapp_small_Native_click");
        break;
             case 1:
                   activity.openLink(activity,RemoteConfigManager.moreapp_list.get(position).getAppLink());
                   AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics,"sacnner_moreapp_small_Native_click");
        break;
             case 2:
                  activity.openLink(activity,RemoteConfigManager.moreapp_list.get(position).getAppLink());
                  AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "sacnner_moreapp_small_Native_click");
                }

            }
        }
