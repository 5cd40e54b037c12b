package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.Duplcateimage.g_DuplicateActivity;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;

/**
 * A tap on the duplicate results screen's "more apps" house ad (kind 0 the card, 1 its install button): opens that app's link, the entry
 * at position of RemoteConfigManager.moreapp_list.
 */
public final class MoreAppBannerClickListener implements View.OnClickListener {
    public final g_DuplicateActivity activity;
    public final int position;
    public final int kind;

    public MoreAppBannerClickListener(g_DuplicateActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The event is logged before the link opens; position has to be an index of moreapp_list,
        // or get throws.
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "duplicate_moreads_Banner_click");
        activity.openUrl(activity, RemoteConfigManager.moreapp_list.get(position).getAppLink());
    }
}
