/*
 * Click handler for more-apps entries in MainActivity. Each click logs an analytics event and
 * opens the app link of the entry at position in RemoteConfigManager.moreapp_list. The mode
 * decides which event name is logged, and the link step is the same for every mode.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;

public final class MoreAppsClickListener2 implements View.OnClickListener {

    public final int mode;
    public final MainActivity activity;
    /**
     * Index into RemoteConfigManager.moreapp_list; it must point at an existing entry when the
     * click happens.
     */
    public final int position;

    public MoreAppsClickListener2(MainActivity mainActivity, int position, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 log the banner-click event. Modes 2 and 3 break out to the shared code
        // after the switch, and they, like any other mode, log the exit-native click event.
        switch (mode) {
            case 0:
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "mainact_moreads_Banner_click");
                MainActivity mainActivity = this.activity;
                mainActivity.openLink(mainActivity, RemoteConfigManager.moreapp_list.get(this.position).getAppLink());
                return;
            case 1:
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "mainact_moreads_Banner_click");
                MainActivity mainActivity2 = this.activity;
                mainActivity2.openLink(mainActivity2, RemoteConfigManager.moreapp_list.get(this.position).getAppLink());
                return;
            case 2:
                break;
            case 3:
                break;
            default:
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "moreapp_exit_native_click");
                MainActivity mainActivity3 = this.activity;
                mainActivity3.openLink(mainActivity3, RemoteConfigManager.moreapp_list.get(this.position).getAppLink());
                return;
        }
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "moreapp_exit_native_click");
        MainActivity mainActivity32 = this.activity;
        mainActivity32.openLink(mainActivity32, RemoteConfigManager.moreapp_list.get(this.position).getAppLink());
    }
}
