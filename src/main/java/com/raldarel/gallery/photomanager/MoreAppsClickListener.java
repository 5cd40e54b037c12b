/*
 * Handles taps on a promoted-app banner in WhatsAppCreationActivity by logging an analytics event
 * and then asking the activity to open the link of the app at index i in
 * RemoteConfigManager.moreapp_list.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.WhatsAppCreationActivity;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;

public final class MoreAppsClickListener implements View.OnClickListener {
    public final int action;
    public final WhatsAppCreationActivity activity;
    /**
     * Index into RemoteConfigManager.moreapp_list, read only when clicked; an index outside the
     * list at that moment makes get throw.
     */
    public final int i;

    public MoreAppsClickListener(WhatsAppCreationActivity whatsAppCreationActivity, int i2, int i3) {
        this.action = i3;
        this.activity = whatsAppCreationActivity;
        this.i = i2;
    }

    @Override
    public final void onClick(View view) {
        // Both branches log the same event and open the same link, so the action code does not
        // change what a click does.
        switch (this.action) {
            case 0:
                WhatsAppCreationActivity whatsAppCreationActivity = this.activity;
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "wp_creation_moreads_Banner_click");
                whatsAppCreationActivity.openLink(whatsAppCreationActivity, RemoteConfigManager.moreapp_list.get(this.i).getAppLink());
                return;
            default:
                WhatsAppCreationActivity whatsAppCreationActivity2 = this.activity;
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "wp_creation_moreads_Banner_click");
                whatsAppCreationActivity2.openLink(whatsAppCreationActivity2, RemoteConfigManager.moreapp_list.get(this.i).getAppLink());
                return;
        }
    }
}
